package com.lanmevik.compexcoach.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new SharedPreferenceStore from the providers' current values; nothing is
 * cached here.
 */
public final class SharedPreferenceStoreFactory implements
        Factory<PreferenceStore> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Gson> gsonProvider;

    public SharedPreferenceStoreFactory(
            Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SharedPreferenceStore get() {
        return new SharedPreferenceStore(preferencesProvider.get(), gsonProvider.get());
    }

    /**
     * create only stores the providers; they are not read until get() is called.
     */
    public static SharedPreferenceStoreFactory create(
            Provider<SharedPreferences> preferencesProvider,
            Provider<Gson> gsonProvider) {
        return new SharedPreferenceStoreFactory(preferencesProvider, gsonProvider);
    }

    /**
     * Proxies {@link SharedPreferenceStore#SharedPreferenceStore(SharedPreferences, Gson)}.
     */
    public static SharedPreferenceStore newSharedPreferenceStore(SharedPreferences preferences,
            Gson gson) {
        return new SharedPreferenceStore(preferences, gson);
    }
}
