/*
 * Dagger Android injector for UsagesFragment; the nested Builder creates it for each fragment
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.usages.UsagesFragment;

import dagger.android.AndroidInjector;

public interface UsagesFragmentSubcomponent extends AndroidInjector<UsagesFragment> {

    interface Builder extends AndroidInjector.Factory<UsagesFragment> { }
}
