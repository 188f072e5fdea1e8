/*
 * Builds BodyZonesViewModel instances through Dagger's Factory interface. create wraps a
 * DataService provider and a SaveService provider in a new factory. get takes one value from each
 * provider and passes them to newInstance, which calls the two-argument constructor. Code that
 * already holds both services can call newInstance directly and skip the providers.
 */
package com.lanmevik.compexcoach.screens.bodyZones;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than services. Both are asked for a value each time get() runs, not when
 * the factory is built.
 */
public final class BodyZonesViewModelFactory implements Factory<BodyZonesViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModel get() {
        // No caching: every call builds a new view model, and the arguments go in constructor
        // order, DataService then SaveService.
        return newInstance(dataServiceProvider.get(), saveServiceProvider.get());
    }
    
    public BodyZonesViewModelFactory(Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider) {
        super();
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }
    
    public static com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModelFactory create(
    Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider) {
        // Returns a distinct factory on each call, unlike the shared single instance used by the
        // parameterless factories.
        return new BodyZonesViewModelFactory(dataServiceProvider, saveServiceProvider);
    }
    
    public static com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModel newInstance(
    com.lanmevik.compexcoach.data.DataService dataService,
    com.lanmevik.compexcoach.services.SaveService saveService) {
        return new BodyZonesViewModel(dataService, saveService);
    }
}
