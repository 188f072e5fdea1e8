package com.lanmevik.compexcoach.preferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new SettingsRepository from the provider's current PreferenceStore; no
 * instance is kept.
 */
public final class PreferenceStoreConsumerFactory implements Factory<UserSettings> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public PreferenceStoreConsumerFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public SettingsRepository get() {
        return new SettingsRepository(preferenceStoreProvider.get());
    }

    /**
     * create only stores the provider; it is not read until get() is called.
     */
    public static PreferenceStoreConsumerFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new PreferenceStoreConsumerFactory(preferenceStoreProvider);
    }

    /**
     * Proxies {@link SettingsRepository#SettingsRepository(PreferenceStore)}.
     */
    public static SettingsRepository newSettingsRepository(PreferenceStore preferenceStore) {
        return new SettingsRepository(preferenceStore);
    }
}
