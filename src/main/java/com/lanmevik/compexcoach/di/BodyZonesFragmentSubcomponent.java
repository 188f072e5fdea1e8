/*
 * Dagger Android injector for BodyZonesFragment; its nested Builder is the factory that creates
 * one per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesFragment;

import dagger.android.AndroidInjector;

public interface BodyZonesFragmentSubcomponent extends AndroidInjector<BodyZonesFragment> {

    interface Builder extends AndroidInjector.Factory<BodyZonesFragment> { }
}
