/*
 * Dagger factory for the stateless CountrySelectionActivityViewModel. get builds a new view model
 * on each call through newInstance. create returns a single factory that is shared by all callers
 * and is held in a nested class.
 */
package com.lanmevik.compexcoach.screens.country;

import dagger.internal.Factory;

public final class CountrySelectionActivityViewModelFactory implements Factory<CountrySelectionActivityViewModel> {
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.country.CountrySelectionActivityViewModel get() {
        return newInstance();
    }
    
    public CountrySelectionActivityViewModelFactory() {
        super();
    }
    
    public static com.lanmevik.compexcoach.screens.country.CountrySelectionActivityViewModelFactory create() {
        return InstanceHolder.instance;
    }
    
    public static com.lanmevik.compexcoach.screens.country.CountrySelectionActivityViewModel newInstance() {
        return new CountrySelectionActivityViewModel();
    }
    
    private static final class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder once, on the first create call, and that
         * initialization is thread-safe.
         */
        private static final com.lanmevik.compexcoach.screens.country.CountrySelectionActivityViewModelFactory instance = new CountrySelectionActivityViewModelFactory();
        
        private InstanceHolder() {
            super();
        }
    }
}
