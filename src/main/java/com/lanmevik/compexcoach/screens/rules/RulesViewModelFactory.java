/*
 * Dagger factory for RulesViewModel that holds one provider per dependency. On every call, get
 * pulls a DataService and a SaveService from their providers and passes them, in that order, to
 * newInstance, so each call yields a new view model.
 */
package com.lanmevik.compexcoach.screens.rules;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesViewModelFactory implements Factory<RulesViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<SaveService> saveServiceProvider;

    public RulesViewModelFactory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }

    public static RulesViewModelFactory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
        return new RulesViewModelFactory(dataServiceProvider, saveServiceProvider);
    }

    /**
     * Argument order matches the RulesViewModel constructor: the data service comes first and the
     * save service second.
     */
    public static RulesViewModel newInstance(DataService dataService, SaveService saveService) {
        return new RulesViewModel(dataService, saveService);
    }

    @Override
    public RulesViewModel get() {
        return newInstance(dataServiceProvider.get(), saveServiceProvider.get());
    }
}
