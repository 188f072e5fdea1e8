/*
 * Builds UserObjectivesViewModel instances for Dagger by holding one javax.inject.Provider per
 * constructor dependency and resolving them only when a view model is requested. create wraps the
 * providers in a factory, get pulls the current value from each provider, and newInstance passes
 * the three values on to the view model constructor.
 */
package com.lanmevik.compexcoach.screens.userObjectives;

public final class UserObjectivesViewModelFactory implements dagger.internal.Factory<com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModel> {
    /**
     * The three providers are read only in get(), in the order data service, save service, user
     * settings, which is the order newInstance and the view model constructor expect.
     */
    private final javax.inject.Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider;
    private final javax.inject.Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider;
    private final javax.inject.Provider<com.lanmevik.compexcoach.preferences.UserSettings> userSettingsProvider;
    
    public UserObjectivesViewModelFactory(@org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider, @org.jetbrains.annotations.NotNull
    javax.inject.Provider<com.lanmevik.compexcoach.preferences.UserSettings> userSettingsProvider) {
        super();
        this.dataServiceProvider = dataServiceProvider;
        this.saveServiceProvider = saveServiceProvider;
        this.userSettingsProvider = userSettingsProvider;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModel get() {
        // Every call queries all three providers again, so whether two view models share a
        // dependency depends on how each provider is bound, not on this factory.
        return newInstance(dataServiceProvider.get(), saveServiceProvider.get(), userSettingsProvider.get());
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModel newInstance(@org.jetbrains.annotations.NotNull()
    com.lanmevik.compexcoach.data.DataService dataService, @org.jetbrains.annotations.NotNull()
    com.lanmevik.compexcoach.services.SaveService saveService, @org.jetbrains.annotations.NotNull()
    com.lanmevik.compexcoach.preferences.UserSettings userSettings) {
        // Being static, this lets code that already holds the three dependencies build the view
        // model without going through providers.
        return new com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModel(dataService, saveService, userSettings);
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModelFactory create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<com.lanmevik.compexcoach.data.DataService> dataServiceProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<com.lanmevik.compexcoach.services.SaveService> saveServiceProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<com.lanmevik.compexcoach.preferences.UserSettings> userSettingsProvider) {
        // Nothing is resolved here; the providers are first queried when get() runs.
        return new com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesViewModelFactory(dataServiceProvider, saveServiceProvider, userSettingsProvider);
    }
}
