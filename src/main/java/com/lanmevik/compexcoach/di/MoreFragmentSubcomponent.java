/*
 * Dagger Android injector for MoreFragment; the nested Builder creates it per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.more.MoreFragment;

import dagger.android.AndroidInjector;

public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {

    interface Builder extends AndroidInjector.Factory<MoreFragment> { }
}
