/*
 * Builds the app's shared services from an Android Context in a chain. The Context yields
 * Resources, and the Resources back a RawJsonDataLoader. That loader, together with UserSettings
 * and Gson, builds a DataServiceImpl, and that DataService in turn feeds a SessionStateImpl,
 * returned as a SaveService. The factory classes in this package call these methods. No method
 * keeps an instance, so each call builds a new object.
 */
package com.lanmevik.compexcoach.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.data.DataServiceImpl;
import com.lanmevik.compexcoach.data.JsonDataLoader;
import com.lanmevik.compexcoach.data.RawJsonDataLoader;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.data.SessionStateImpl;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {

    public final Resources provideResources(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        // checkExpressionValueIsNotNull throws if the platform returns null, which keeps the
        // non-null result the factories rely on.
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        return resources;
    }

    public final JsonDataLoader provideJsonDataLoader(Resources resources) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        return new RawJsonDataLoader(resources);
    }

    /**
     * Needs a DataService, so one must be obtainable first, such as from provideDataService. It is
     * wired together with the settings and Gson into a SessionStateImpl.
     */
    public final SaveService provideSessionState(UserSettings userPreferences, DataService dataService, Gson gson) {
        Intrinsics.checkParameterIsNotNull(userPreferences, "userPreferences");
        Intrinsics.checkParameterIsNotNull(dataService, "dataService");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        return new SessionStateImpl(userPreferences, dataService, gson);
    }

    public final DataService provideDataService(JsonDataLoader jsonDataLoader, UserSettings userPreferences, Gson gson) {
        Intrinsics.checkParameterIsNotNull(jsonDataLoader, "jsonDataLoader");
        Intrinsics.checkParameterIsNotNull(userPreferences, "userPreferences");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        return new DataServiceImpl(jsonDataLoader, userPreferences, gson);
    }

    public final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Uses the default preferences file for the context's package.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        return preferences;
    }
}
