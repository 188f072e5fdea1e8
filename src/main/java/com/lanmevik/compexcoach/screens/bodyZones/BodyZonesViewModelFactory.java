package com.lanmevik.compexcoach.screens.bodyZones;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.data.SessionState;

import h.d.c_2;

/**
 * Holds providers rather than services. Both are asked for a value each time a() runs, not when
 * the factory is built.
 */
public final class BodyZonesViewModelFactory implements c_2<BodyZonesViewModel> {
    private final i.a.a<DataService> dataServiceProvider;
    private final i.a.a<SessionState> saveServiceProvider;
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModel a() {
        return newInstance(dataServiceProvider.a(), saveServiceProvider.a());
    }
    
    public BodyZonesViewModelFactory(i.a.a<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    i.a.a<com.lanmevik.compexcoach.data.SessionState> saveServiceProvider) {
        super();
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }
    
    public static com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModelFactory create(
    i.a.a<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    i.a.a<com.lanmevik.compexcoach.data.SessionState> saveServiceProvider) {
        return new BodyZonesViewModelFactory(dataServiceProvider, saveServiceProvider);
    }
    
    /**
     * Takes the services directly and skips the providers, so it needs no factory instance.
     */
    public static com.lanmevik.compexcoach.screens.bodyZones.BodyZonesViewModel newInstance(
    com.lanmevik.compexcoach.data.DataService dataService,
    com.lanmevik.compexcoach.data.SessionState saveService) {
        return new BodyZonesViewModel(dataService, saveService);
    }
}
