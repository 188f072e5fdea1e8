/*
 * Dagger Android injector for WebActivity; the nested Builder creates it per activity instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.web.WebActivity;

import dagger.android.AndroidInjector;

public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {

    interface Builder extends AndroidInjector.Factory<WebActivity> { }
}
