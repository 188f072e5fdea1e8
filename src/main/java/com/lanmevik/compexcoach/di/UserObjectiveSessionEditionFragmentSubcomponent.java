/*
 * Dagger Android injector for UserObjectiveSessionEditionFragment; the nested Builder is the
 * factory that creates it per fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.userObjectiveSessionEdition.UserObjectiveSessionEditionFragment;

import dagger.android.AndroidInjector;

public interface UserObjectiveSessionEditionFragmentSubcomponent extends AndroidInjector<UserObjectiveSessionEditionFragment> {

    interface Builder extends AndroidInjector.Factory<UserObjectiveSessionEditionFragment> { }
}
