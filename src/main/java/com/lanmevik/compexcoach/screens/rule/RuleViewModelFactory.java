/*
 * Dagger factory that builds a RuleViewModel from a provided DataService. get asks the provider
 * for a DataService on each call and returns a new view model each time.
 */
package com.lanmevik.compexcoach.screens.rule;

import com.lanmevik.compexcoach.data.DataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuleViewModelFactory implements Factory<RuleViewModel> {
    private final Provider<DataService> dataServiceProvider;

    public RuleViewModelFactory(Provider<DataService> dataServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
    }

    public static RuleViewModelFactory create(Provider<DataService> dataServiceProvider) {
        return new RuleViewModelFactory(dataServiceProvider);
    }

    /**
     * Static, so code that already holds a DataService can build the view model without a
     * provider.
     */
    public static RuleViewModel newInstance(DataService dataService) {
        return new RuleViewModel(dataService);
    }

    @Override
    public RuleViewModel get() {
        return newInstance(dataServiceProvider.get());
    }
}
