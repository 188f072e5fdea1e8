/*
 * Dagger Android injector for DevicesActivity; the nested Builder creates it for a given activity
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.devices.DevicesActivity;

import dagger.android.AndroidInjector;

public interface DevicesActivitySubcomponent extends AndroidInjector<DevicesActivity> {

    interface Builder extends AndroidInjector.Factory<DevicesActivity> { }
}
