/*
 * Dagger Android injector for UserObjectiveSessionFragment; the nested Builder is the factory that
 * creates it per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.userObjectiveSession.UserObjectiveSessionFragment;

import dagger.android.AndroidInjector;

public interface UserObjectiveSessionFragmentSubcomponent extends AndroidInjector<UserObjectiveSessionFragment> {

    interface Builder extends AndroidInjector.Factory<UserObjectiveSessionFragment> { }
}
