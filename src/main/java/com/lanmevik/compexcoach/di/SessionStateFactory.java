/*
 * Produces the SaveService. Each get call resolves UserSettings, DataService and Gson from their
 * providers and passes them to AppModule.provideSessionState, which returns a SessionStateImpl.
 * Resolving the DataService provider may itself build a DataServiceImpl, so a SaveService request
 * depends on that whole data-service chain.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStateFactory implements Factory<SaveService> {
    private final AppModule module;

    private final Provider<UserSettings> preferencesProvider;

    private final Provider<DataService> dataServiceProvider;

    private final Provider<Gson> gsonProvider;

    public SessionStateFactory(AppModule module, Provider<UserSettings> preferencesProvider,
                               Provider<DataService> dataServiceProvider, Provider<Gson> gsonProvider) {

        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.dataServiceProvider = dataServiceProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static form for callers holding plain values. Preconditions.checkNotNull throws a
     * NullPointerException with this message if the module returns null.
     */
    public static SaveService provideSessionState(AppModule module, UserSettings userPreferences,
                                                   DataService dataService, Gson gson) {
        return Preconditions.checkNotNull(module.provideSessionState(userPreferences, dataService, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SessionStateFactory create(AppModule module, Provider<UserSettings> preferencesProvider,
                                             Provider<DataService> dataServiceProvider, Provider<Gson> gsonProvider) {
        return new SessionStateFactory(module, preferencesProvider, dataServiceProvider, gsonProvider);
    }

    @Override
    public SaveService get() {
        // Providers are resolved left to right before the module is called, and nothing is cached,
        // so two get calls yield two separate module results.
        return provideSessionState(module, preferencesProvider.get(), dataServiceProvider.get(), gsonProvider.get());
    }
}
