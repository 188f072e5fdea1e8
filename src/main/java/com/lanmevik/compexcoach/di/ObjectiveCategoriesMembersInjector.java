/*
 * Declares the Dagger Android injector, with its factory, that supplies dependencies to an
 * ObjectiveCategoriesFragment when that fragment is injected.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesFragment;

import dagger.android.AndroidInjector;

public interface ObjectiveCategoriesMembersInjector extends AndroidInjector<ObjectiveCategoriesFragment> {
    interface Factory extends AndroidInjector.Factory<ObjectiveCategoriesFragment> {
    }
}
