/*
 * Dagger factory for ProgramViewModel, built the same way as the objectives factory: create builds
 * the factory from providers for DataService and SaveService, and get() fetches both and calls the
 * static newInstance.
 */
package com.lanmevik.compexcoach.screens.program;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;

    public ProgramViewModel_Factory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }

    public static ProgramViewModel_Factory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        return new ProgramViewModel_Factory(dataServiceProvider, saveServiceProvider);
    }

    /**
     * Builds the view model directly from given services, with no providers involved.
     */
    public static ProgramViewModel newInstance(DataService dataService, SaveService saveService) {
        return new ProgramViewModel(dataService, saveService);
    }

    @Override
    public ProgramViewModel get() {
        // Each get() asks both providers again and returns a new ProgramViewModel.
        return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
    }
}
