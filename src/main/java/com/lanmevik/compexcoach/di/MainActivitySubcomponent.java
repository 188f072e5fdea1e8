/*
 * Dagger Android injector for MainActivity; the nested Builder creates it per activity instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> { }
}
