/*
 * Implements PreferenceStore over one SharedPreferences file, using Gson for any value that has no
 * native preference type. put chooses the storage call from the value's runtime type, while get
 * chooses the read call from the KClass the caller passes. A key must therefore be read with the
 * same type it was written with, since SharedPreferences getters throw ClassCastException when the
 * stored type differs. Every write ends with apply, which updates memory at once and commits to
 * disk in the background.
 */
package com.lanmevik.compexcoach.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import timber.log.Timber;

/**
 * Provides methods to put/get values into a SharedPreferences. Values of other types are stored
 * as JSON.
 */
@SuppressWarnings({"unchecked", "MagicNumber"})
public final class SharedPreferenceStore implements PreferenceStore {

    private final SharedPreferences preferences;
    private final Gson gson;

    public SharedPreferenceStore(SharedPreferences preferences, Gson gson) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public void put(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor;
        // null goes through putString, which SharedPreferences treats as removing the key, so a
        // later get returns the default.
        if (value == null || value instanceof String) {
            editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putLong(key, ((Number) value).longValue());
        } else {
            // Any other type, such as Double, a List or a model object, is stored as a JSON
            // string. A Gson failure is logged and rethrown as UnsupportedOperationException, and
            // nothing is written.
            try {
                String json = gson.toJson(value);
                SharedPreferences.Editor editorSession = this.preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editorSession, "editor");
                editorSession.putString(key, json);
                editorSession.apply();
            } catch (Exception e) {
                String message = "Could not serialize preference " + key;
                Timber.e(e, message);
                throw new UnsupportedOperationException(message);
            }
            return;
        }
        editor.apply();
    }

    @Override
    public <T> T get(String key, T defaultValue, KClass<?> klass) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(klass, "klass");
        Object retVal;
        if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(String.class))) {
            retVal = this.preferences.getString(key, defaultValue instanceof String ? (String) defaultValue : null);
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            // A missing or wrongly typed default becomes -1 for Int, false for Boolean, -1.0f for
            // Float and -1L for Long; String falls back to null.
            Integer num = defaultValue instanceof Integer ? (Integer) defaultValue : null;
            retVal = this.preferences.getInt(key, num != null ? num.intValue() : -1);
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean bool = defaultValue instanceof Boolean ? (Boolean) defaultValue : null;
            retVal = this.preferences.getBoolean(key, bool != null ? bool.booleanValue() : false);
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float f = defaultValue instanceof Float ? (Float) defaultValue : null;
            retVal = this.preferences.getFloat(key, f != null ? f.floatValue() : -1.0f);
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            Long l = defaultValue instanceof Long ? (Long) defaultValue : null;
            retVal = this.preferences
                    .getLong(key, l != null ? l.longValue() : -1L);
        } else {
            // For JSON-stored types, an absent key returns defaultValue unchanged without calling
            // Gson. A present key is parsed into the Java class of klass, and a parse failure is
            // logged and rethrown as UnsupportedOperationException.
            String value = this.preferences.getString(key, null);
            if (value == null) {
                return defaultValue;
            }
            try {
                return (T) gson.fromJson(value, kotlin.jvm.JvmClassMappingKt.getJavaClass(klass));
            } catch (Exception e) {
                String message = "Could not deserialize preference " + key;
                Timber.e(e, message);
                throw new UnsupportedOperationException(message);
            }
        }
        // The cast is unchecked: T is whatever the caller expects, so a mismatch with klass only
        // fails where the caller uses the result.
        return (T) retVal;
    }
}
