/*
 * Dagger Android injector for DevicesFragment; the nested Builder creates it for a given fragment
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.devices.DevicesFragment;

import dagger.android.AndroidInjector;

public interface DevicesFragmentSubcomponent extends AndroidInjector<DevicesFragment> {

    interface Builder extends AndroidInjector.Factory<DevicesFragment> { }
}
