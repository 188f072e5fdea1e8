/*
 * Dagger Android injector type, with a factory type, used to inject dependencies into
 * ObjectiveFragment instances.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.objective.ObjectiveFragment;

import dagger.android.AndroidInjector;

public interface ObjectiveMembersInjector extends AndroidInjector<ObjectiveFragment> {
    interface Factory extends AndroidInjector.Factory<ObjectiveFragment> {
    }
}
