/*
 * Dagger factory for ElectrodePlacementsViewModel, built the same way as the devices factory. get
 * asks both providers for a DataService and a SaveService and hands them to newInstance, which
 * calls the view model constructor. create and the public constructor take the same two providers.
 */
package com.lanmevik.compexcoach.screens.electrodePlacements;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectrodePlacementsViewModelFactory implements Factory<ElectrodePlacementsViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;

    @Override
    public ElectrodePlacementsViewModel get() {
        // A new view model is built from fresh provider results on each get call; the factory
        // keeps no instance.
        return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
    }

    public static ElectrodePlacementsViewModel newInstance(DataService dataService, SaveService saveService) {
        return new ElectrodePlacementsViewModel(dataService, saveService);
    }

    public static ElectrodePlacementsViewModelFactory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        return new ElectrodePlacementsViewModelFactory(dataServiceProvider, saveServiceProvider);
    }


    public ElectrodePlacementsViewModelFactory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }
}
