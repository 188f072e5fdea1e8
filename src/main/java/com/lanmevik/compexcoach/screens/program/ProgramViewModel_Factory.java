package com.lanmevik.compexcoach.screens.program;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() creates a new ProgramViewModel and queries both providers again.
 */
public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;

    public ProgramViewModel_Factory(Provider<DataService> provider, Provider<SaveService> provider2) {
        this.dataServiceProvider = provider;
        this.saveServiceProvider = provider2;
    }

    public static ProgramViewModel_Factory create(Provider<DataService> provider, Provider<SaveService> provider2) {
        return new ProgramViewModel_Factory(provider, provider2);
    }

    /**
     * Direct construction, used by get() and by callers that already hold both services.
     */
    public static ProgramViewModel newInstance(DataService dataService, SaveService saveService) {
        return new ProgramViewModel(dataService, saveService);
    }

    @Override
    public ProgramViewModel get() {
        return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
    }
}
