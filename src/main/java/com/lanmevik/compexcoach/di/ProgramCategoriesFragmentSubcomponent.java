/*
 * Dagger Android injector for ProgramCategoriesFragment; the nested Builder creates it for each
 * fragment instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesFragment;

import dagger.android.AndroidInjector;

public interface ProgramCategoriesFragmentSubcomponent extends AndroidInjector<ProgramCategoriesFragment> {

    interface Builder extends AndroidInjector.Factory<ProgramCategoriesFragment> { }
}
