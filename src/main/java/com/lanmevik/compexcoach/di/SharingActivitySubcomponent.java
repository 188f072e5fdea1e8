/*
 * Dagger Android injector for SharingActivity; the nested Builder creates it for each activity
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.sharing.SharingActivity;

import dagger.android.AndroidInjector;

public interface SharingActivitySubcomponent extends AndroidInjector<SharingActivity> {

    interface Builder extends AndroidInjector.Factory<SharingActivity> { }
}
