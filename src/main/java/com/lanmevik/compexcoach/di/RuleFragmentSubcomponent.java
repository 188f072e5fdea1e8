/*
 * Dagger Android injector for RuleFragment; the nested Builder creates it per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.rule.RuleFragment;

import dagger.android.AndroidInjector;

public interface RuleFragmentSubcomponent extends AndroidInjector<RuleFragment> {

    interface Builder extends AndroidInjector.Factory<RuleFragment> { }
}
