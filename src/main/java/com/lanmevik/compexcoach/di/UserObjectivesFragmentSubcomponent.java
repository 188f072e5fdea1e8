/*
 * Dagger Android injector for UserObjectivesFragment; the nested Builder creates it for each
 * fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment;

import dagger.android.AndroidInjector;

public interface UserObjectivesFragmentSubcomponent extends AndroidInjector<UserObjectivesFragment> {

    interface Builder extends AndroidInjector.Factory<UserObjectivesFragment> { }
}
