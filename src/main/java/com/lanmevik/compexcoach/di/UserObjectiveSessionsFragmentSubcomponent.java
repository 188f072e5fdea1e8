/*
 * Dagger Android injector for UserObjectiveSessionsFragment; the nested Builder is the factory
 * that creates it per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsFragment;

import dagger.android.AndroidInjector;

public interface UserObjectiveSessionsFragmentSubcomponent extends AndroidInjector<UserObjectiveSessionsFragment> {

    interface Builder extends AndroidInjector.Factory<UserObjectiveSessionsFragment> { }
}
