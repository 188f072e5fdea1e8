package com.lanmevik.compexcoach.preferences;

import android.content.SharedPreferences;

import g.b.b.f_2;
import h.d.c_2;
import i.a.a;

/**
 * Each a() call builds a new SharedPreferenceStore from the providers' current values; nothing is
 * cached here.
 */
public final class SharedPreferenceStoreFactory implements
        c_2<SharedPreferenceStore> {
    private final a<SharedPreferences> preferencesProvider;
    private final a<f_2> gsonProvider;

    public SharedPreferenceStoreFactory(
            a<SharedPreferences> preferencesProvider,
            a<f_2> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SharedPreferenceStore a() {
        return new SharedPreferenceStore(preferencesProvider.a(), gsonProvider.a());
    }

    /**
     * create only stores the providers; they are not read until a() is called.
     */
    public static SharedPreferenceStoreFactory create(
            a<SharedPreferences> preferencesProvider,
            a<f_2> gsonProvider) {
        return new SharedPreferenceStoreFactory(preferencesProvider, gsonProvider);
    }

    /**
     * Proxies {@link SharedPreferenceStore#SharedPreferenceStore(SharedPreferences, f_2)}.
     */
    public static SharedPreferenceStore newSharedPreferenceStore(SharedPreferences preferences,
            f_2 gson) {
        return new SharedPreferenceStore(preferences, gson);
    }
}
