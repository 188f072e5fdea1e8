/*
 * Builds MainViewModel for Dagger: get fetches UserSettings from the provider on every call and
 * passes it to the constructor, so each get returns a new view model and adds one to the stored
 * launch count. The static create method and the public constructor both just wrap a provider.
 */
package com.lanmevik.compexcoach.screens.main;

public final class MainViewModelFactory implements dagger.internal.Factory<com.lanmevik.compexcoach.screens.main.MainViewModel> {
    private final javax.inject.Provider<com.lanmevik.compexcoach.preferences.UserSettings> userPreferencesProvider;
    
    public static final com.lanmevik.compexcoach.screens.main.MainViewModel newMainViewModel(com.lanmevik.compexcoach.preferences.UserSettings userPreferences) {
        return new com.lanmevik.compexcoach.screens.main.MainViewModel(userPreferences);
    }
    
    @java.lang.Override()
    public com.lanmevik.compexcoach.screens.main.MainViewModel get() {
        return newMainViewModel(userPreferencesProvider.get());
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.lanmevik.compexcoach.screens.main.MainViewModelFactory create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<com.lanmevik.compexcoach.preferences.UserSettings> userPreferencesProvider) {
        return new com.lanmevik.compexcoach.screens.main.MainViewModelFactory(userPreferencesProvider);
    }
    
    public MainViewModelFactory(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<com.lanmevik.compexcoach.preferences.UserSettings> userPreferencesProvider) {
        super();
        this.userPreferencesProvider = userPreferencesProvider;
    }
}
