/*
 * Dagger Android injector for ProgramFragment; the nested Builder creates it for each fragment
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.program.ProgramFragment;

import dagger.android.AndroidInjector;

public interface ProgramFragmentSubcomponent extends AndroidInjector<ProgramFragment> {

    interface Builder extends AndroidInjector.Factory<ProgramFragment> { }
}
