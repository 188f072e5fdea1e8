/*
 * Dagger factory for DevicesViewModel. get pulls a DataService and a SaveService from the two
 * providers and passes them through newInstance to the constructor. create builds the factory from
 * those providers.
 */
package com.lanmevik.compexcoach.screens.devices;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesViewModelFactory implements Factory<DevicesViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;

    @Override
    public DevicesViewModel get() {
        // Both providers are queried and a new view model is built on every get call; nothing is
        // cached here.
        return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
    }

    public static DevicesViewModel newInstance(DataService dataService, SaveService saveService) {
        return new DevicesViewModel(dataService, saveService);
    }

    public static DevicesViewModelFactory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        return new DevicesViewModelFactory(dataServiceProvider, saveServiceProvider);
    }


    public DevicesViewModelFactory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }
}
