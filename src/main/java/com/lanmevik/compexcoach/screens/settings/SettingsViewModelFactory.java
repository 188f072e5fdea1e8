/*
 * Dagger factory for the dependency-free SettingsViewModel: create hands out one shared factory,
 * and get builds a new view model on each call.
 */
package com.lanmevik.compexcoach.screens.settings;

import dagger.internal.Factory;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {

    // Lazily initialized singleton holder.
    private static final class InstanceHolder {
        /**
         * Created on the first call to create, when the JVM initializes the holder class.
         */
        private static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
    }

    public static SettingsViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SettingsViewModel newInstance() {
        return new SettingsViewModel();
    }

    @Override
    public SettingsViewModel get() {
        return newInstance();
    }
}
