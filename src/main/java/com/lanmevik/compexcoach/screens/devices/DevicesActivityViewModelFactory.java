package com.lanmevik.compexcoach.screens.devices;

import h.d.c_2;

public final class DevicesActivityViewModelFactory implements c_2<DevicesActivityViewModel> {
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModel a() {
        return newInstance();
    }
    
    public DevicesActivityViewModelFactory() {
        super();
    }
    
    public static com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModelFactory create() {
        // Returns the single shared factory. InstanceHolder is initialized once, on first access,
        // by the JVM.
        return InstanceHolder.instance;
    }
    
    /**
     * Each call returns a new, stateless view model.
     */
    public static com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModel newInstance() {
        return new DevicesActivityViewModel();
    }
    
    private static final class InstanceHolder {
        private static final com.lanmevik.compexcoach.screens.devices.DevicesActivityViewModelFactory instance = new DevicesActivityViewModelFactory();
        
        private InstanceHolder() {
            super();
        }
    }
}
