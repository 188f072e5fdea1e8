/*
 * Dagger Android injector for ElectrodePlacementsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.electrodePlacements.ElectrodePlacementsFragment;

import dagger.android.AndroidInjector;

public interface ElectrodePlacementsFragmentSubcomponent extends AndroidInjector<ElectrodePlacementsFragment> {

    interface Builder extends AndroidInjector.Factory<ElectrodePlacementsFragment> { }
}
