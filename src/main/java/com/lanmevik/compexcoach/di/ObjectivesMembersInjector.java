/*
 * Dagger Android injector type, with its factory type, through which ObjectivesFragment instances
 * receive their injected dependencies.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.objectives.ObjectivesFragment;

import dagger.android.AndroidInjector;

public interface ObjectivesMembersInjector extends AndroidInjector<ObjectivesFragment> {
    interface Factory extends AndroidInjector.Factory<ObjectivesFragment> {
    }
}
