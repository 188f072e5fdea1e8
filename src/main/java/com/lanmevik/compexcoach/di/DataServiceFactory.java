/*
 * Dagger factory producing a DataService. Each get call resolves the loader, settings and Gson
 * providers afresh and passes them to AppModule.provideDataService, so each call returns whatever
 * the module builds, here a new DataServiceImpl.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.data.JsonDataLoader;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceFactory implements Factory<DataService> {
    private final AppModule module;

    private final Provider<JsonDataLoader> jsonDataLoaderProvider;

    private final Provider<UserSettings> userPreferencesProvider;

    private final Provider<Gson> gsonProvider;

    public DataServiceFactory(AppModule module, Provider<JsonDataLoader> jsonDataLoaderProvider, Provider<UserSettings> userPreferencesProvider, Provider<Gson> gsonProvider) {

        this.module = module;
        this.jsonDataLoaderProvider = jsonDataLoaderProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static entry point usable without a factory instance. Preconditions.checkNotNull turns a
     * null from the module into a NullPointerException carrying the given message.
     */
    public static DataService provideDataService(AppModule module, JsonDataLoader jsonDataLoader, UserSettings userPreferences, Gson gson) {
        return Preconditions.checkNotNull(module.provideDataService(jsonDataLoader, userPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataServiceFactory create(AppModule module, Provider<JsonDataLoader> jsonDataLoaderProvider, Provider<UserSettings> userPreferencesProvider, Provider<Gson> gsonProvider) {
        return new DataServiceFactory(module, jsonDataLoaderProvider, userPreferencesProvider, gsonProvider);
    }

    @Override
    public DataService get() {
        // The three providers are called in argument order, so a failure in any of them stops the
        // call before the module runs.
        return provideDataService(module, jsonDataLoaderProvider.get(), userPreferencesProvider.get(), gsonProvider.get());
    }
}
