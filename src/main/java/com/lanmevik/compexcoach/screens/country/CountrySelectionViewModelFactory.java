/*
 * Builds CountrySelectionViewModel objects through Dagger's Factory interface. create pairs a
 * DataService provider with a SaveService provider in a new factory. get takes one value from each
 * and passes them to newInstance, which calls the two-argument constructor. newInstance is static,
 * so code that already holds both services can use it without any providers.
 */
package com.lanmevik.compexcoach.screens.country;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than services. Both are queried each time get() runs, so the values they
 * give then are what the new view model receives.
 */
public final class CountrySelectionViewModelFactory implements Factory<CountrySelectionViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.country.CountrySelectionViewModel get() {
        // The arguments go in constructor order, DataService then SaveService, and every call
        // yields a new view model with no caching.
        return newInstance(dataServiceProvider.get(), saveServiceProvider.get());
    }
    
    public CountrySelectionViewModelFactory(Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider) {
        super();
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }
    
    public static com.lanmevik.compexcoach.screens.country.CountrySelectionViewModelFactory create(
    Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider) {
        // Each call makes a separate factory, and no instance is shared between callers.
        return new CountrySelectionViewModelFactory(dataServiceProvider, saveServiceProvider);
    }
    
    public static com.lanmevik.compexcoach.screens.country.CountrySelectionViewModel newInstance(
    com.lanmevik.compexcoach.data.DataService dataService,
    com.lanmevik.compexcoach.services.SaveService saveService) {
        return new CountrySelectionViewModel(dataService, saveService);
    }
}
