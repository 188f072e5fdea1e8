/*
 * Dagger factory for the stateless DevicesActivityViewModel. get creates a new view model on each
 * call. create returns one shared factory held in a nested class.
 */
package com.lanmevik.compexcoach.screens.devices;

import dagger.internal.Factory;

public final class DevicesActivityViewModelFactory implements Factory<DevicesActivityViewModel> {
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModel get() {
        return newInstance();
    }
    
    public DevicesActivityViewModelFactory() {
        super();
    }
    
    public static com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModelFactory create() {
        return InstanceHolder.instance;
    }
    
    public static com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModel newInstance() {
        return new DevicesActivityViewModel();
    }
    
    private static final class InstanceHolder {
        /**
         * Created once by JVM class initialization on the first create call, and that
         * initialization is thread-safe.
         */
        private static final com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModelFactory instance = new DevicesActivityViewModelFactory();
        
        private InstanceHolder() {
            super();
        }
    }
}
