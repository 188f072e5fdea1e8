/*
 * Dagger Android injector for CountrySelectionFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it per instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.country.CountrySelectionFragment;

import dagger.android.AndroidInjector;

public interface CountrySelectionFragmentSubcomponent extends AndroidInjector<CountrySelectionFragment> {

    interface Builder extends AndroidInjector.Factory<CountrySelectionFragment> { }
}
