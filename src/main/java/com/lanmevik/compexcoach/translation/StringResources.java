/*
 * Turns a string-resource name into the app's localized text, falling back to the name itself.
 */
package com.lanmevik.compexcoach.translation;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper to lookup android String resources using String keys.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String lookupTranslation(String key, Context context) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        String translation = key;
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException, which is caught so the key is returned.
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            String candidate = context.getString(id);
            Intrinsics.checkNotNullExpressionValue(candidate, "context.getString(contex…g\", context.packageName))");
            // An empty resource text also keeps the key.
            if (!Intrinsics.areEqual(candidate, "")) {
                translation = candidate;
            }
        } catch (Resources.NotFoundException ignore) {
        }
        return translation;
    }
}
