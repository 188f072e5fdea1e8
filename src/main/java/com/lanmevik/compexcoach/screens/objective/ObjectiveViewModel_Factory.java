/*
 * Dagger factory for ObjectiveViewModel that holds one provider per constructor argument. Each get
 * call asks all three providers for values, in the constructor's order of data service, user
 * settings and save service, and builds the view model through newInstance.
 */
package com.lanmevik.compexcoach.screens.objective;

import com.lanmevik.compexcoach.preferences.UserSettings;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObjectiveViewModel_Factory implements Factory<ObjectiveViewModel> {
    private final Provider<DataService> dataServiceProvider;
    private final Provider<UserSettings> userPreferencesProvider;
    private final Provider<SaveService> saveServiceProvider;

    public ObjectiveViewModel_Factory(Provider<DataService> dataServiceProvider,
            Provider<UserSettings> userPreferencesProvider, Provider<SaveService> saveServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.saveServiceProvider = saveServiceProvider;
    }

    /**
     * Builds a new view model on every call; whether the services are shared between calls depends
     * on what the providers return.
     */
    @Override
    public ObjectiveViewModel get() {
        return newInstance(dataServiceProvider.get(), userPreferencesProvider.get(), saveServiceProvider.get());
    }

    public static ObjectiveViewModel_Factory create(Provider<DataService> dataServiceProvider,
            Provider<UserSettings> userPreferencesProvider, Provider<SaveService> saveServiceProvider) {
        return new ObjectiveViewModel_Factory(dataServiceProvider, userPreferencesProvider, saveServiceProvider);
    }

    /**
     * Skips the providers, for callers that already hold the three dependencies.
     */
    public static ObjectiveViewModel newInstance(DataService dataService, UserSettings userPreferences, SaveService saveService) {
        return new ObjectiveViewModel(dataService, userPreferences, saveService);
    }
}
