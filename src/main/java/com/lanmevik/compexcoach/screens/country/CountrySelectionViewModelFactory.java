package com.lanmevik.compexcoach.screens.country;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.data.SessionState;

import h.d.c_2;

/**
 * Holds providers rather than services. Both are queried each time a() runs, so the values they
 * give then are what the new view model receives.
 */
public final class CountrySelectionViewModelFactory implements c_2<CountrySelectionViewModel> {
    private final i.a.a<DataService> dataServiceProvider;
    private final i.a.a<SessionState> saveServiceProvider;
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.country.CountrySelectionViewModel a() {
        return newInstance(dataServiceProvider.a(), saveServiceProvider.a());
    }
    
    public CountrySelectionViewModelFactory(i.a.a<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    i.a.a<com.lanmevik.compexcoach.data.SessionState> saveServiceProvider) {
        super();
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
    }
    
    public static com.lanmevik.compexcoach.screens.country.CountrySelectionViewModelFactory create(
    i.a.a<com.lanmevik.compexcoach.data.DataService> dataServiceProvider,
    i.a.a<com.lanmevik.compexcoach.data.SessionState> saveServiceProvider) {
        return new CountrySelectionViewModelFactory(dataServiceProvider, saveServiceProvider);
    }
    
    /**
     * Builds the view model straight from the given services, bypassing the providers. Callers
     * must supply both.
     */
    public static com.lanmevik.compexcoach.screens.country.CountrySelectionViewModel newInstance(
    com.lanmevik.compexcoach.data.DataService dataService,
    com.lanmevik.compexcoach.data.SessionState saveService) {
        return new CountrySelectionViewModel(dataService, saveService);
    }
}
