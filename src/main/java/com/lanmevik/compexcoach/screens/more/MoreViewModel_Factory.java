/*
 * Dagger factory for MoreViewModel. Each get call asks the SaveService provider for an instance
 * and passes it to newInstance, which calls the constructor directly; create only wraps a provider
 * in a new factory.
 */
package com.lanmevik.compexcoach.screens.more;

import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
    private final Provider<SaveService> saveServiceProvider;

    public MoreViewModel_Factory(Provider<SaveService> saveServiceProvider) {
        this.saveServiceProvider = saveServiceProvider;
    }

    @Override
    public MoreViewModel get() {
        return newInstance(saveServiceProvider.get());
    }

    public static MoreViewModel_Factory create(Provider<SaveService> saveServiceProvider) {
        return new MoreViewModel_Factory(saveServiceProvider);
    }

    public static MoreViewModel newInstance(SaveService saveService) {
        return new MoreViewModel(saveService);
    }
}
