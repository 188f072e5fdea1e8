/*
 * Dagger Android injector for ProgramsFragment; the nested Builder creates it for each fragment
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.programs.ProgramsFragment;

import dagger.android.AndroidInjector;

public interface ProgramsFragmentSubcomponent extends AndroidInjector<ProgramsFragment> {

    interface Builder extends AndroidInjector.Factory<ProgramsFragment> { }
}
