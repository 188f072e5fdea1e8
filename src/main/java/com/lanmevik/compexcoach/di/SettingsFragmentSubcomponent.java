/*
 * Dagger Android injector for SettingsFragment; the nested Builder creates it for each fragment
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsFragment> { }
}
