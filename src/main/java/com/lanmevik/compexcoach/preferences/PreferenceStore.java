package com.lanmevik.compexcoach.preferences;

import kotlin.reflect.KClass;

/**
 * Provides methods to put/get values into a preference store.
 */
public interface PreferenceStore {
    /**
     * The klass argument of get selects how the stored value is read back.
     */
    void put(String key, Object value);

    <T> T get(String key, T defaultValue, KClass<?> klass);
}
