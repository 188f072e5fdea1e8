/*
 * Dagger Android injector for CountrySelectionActivity, created for each activity instance through
 * the nested Builder factory.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.country.CountrySelectionActivity;

import dagger.android.AndroidInjector;

public interface CountrySelectionActivitySubcomponent extends AndroidInjector<CountrySelectionActivity> {

    interface Builder extends AndroidInjector.Factory<CountrySelectionActivity> { }
}
