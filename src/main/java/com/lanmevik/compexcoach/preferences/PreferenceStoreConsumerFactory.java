package com.lanmevik.compexcoach.preferences;

import h.d.c_2;
import i.a.a;

/**
 * Each a() call builds a new SettingsRepository from the provider's current PreferenceStore; no
 * instance is kept.
 */
public final class PreferenceStoreConsumerFactory implements c_2<SettingsRepository> {
    private final a<PreferenceStore> preferenceStoreProvider;

    public PreferenceStoreConsumerFactory(a<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public SettingsRepository a() {
        return new SettingsRepository(preferenceStoreProvider.a());
    }

    /**
     * create only stores the provider; it is not read until a() is called.
     */
    public static PreferenceStoreConsumerFactory create(a<PreferenceStore> preferenceStoreProvider) {
        return new PreferenceStoreConsumerFactory(preferenceStoreProvider);
    }

    /**
     * Proxies {@link SettingsRepository#SettingsRepository(PreferenceStore)}.
     */
    public static SettingsRepository newSettingsRepository(PreferenceStore preferenceStore) {
        return new SettingsRepository(preferenceStore);
    }
}
