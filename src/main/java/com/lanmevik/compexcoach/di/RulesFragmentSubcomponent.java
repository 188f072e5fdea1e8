/*
 * Dagger Android injector for RulesFragment; the nested Builder creates it for each fragment
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.rules.RulesFragment;

import dagger.android.AndroidInjector;

public interface RulesFragmentSubcomponent extends AndroidInjector<RulesFragment> {

    interface Builder extends AndroidInjector.Factory<RulesFragment> { }
}
