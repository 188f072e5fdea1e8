/*
 * Dagger Android injector for StartActivity; the nested Builder creates it for each activity
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.start.StartActivity;

import dagger.android.AndroidInjector;

public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {

    interface Builder extends AndroidInjector.Factory<StartActivity> { }
}
