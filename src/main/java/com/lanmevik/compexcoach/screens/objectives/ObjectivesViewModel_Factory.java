/*
 * Dagger factory for ObjectivesViewModel. Each get() pulls a DataService and a SaveService from
 * their providers and passes them to the static newInstance, so every call builds a new view
 * model; create is a static way to build the factory from the two providers.
 */
package com.lanmevik.compexcoach.screens.objectives;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectivesViewModel_Factory implements Factory<ObjectivesViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;

    public ObjectivesViewModel_Factory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }

    public static ObjectivesViewModel_Factory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        return new ObjectivesViewModel_Factory(dataServiceProvider, saveServiceProvider);
    }

    public static ObjectivesViewModel newInstance(DataService dataService, SaveService saveService) {
        return new ObjectivesViewModel(dataService, saveService);
    }

    @Override
    public ObjectivesViewModel get() {
        // The providers are asked at each call, not when the factory is constructed.
        return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
    }
}
