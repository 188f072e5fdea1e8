/*
 * Supplies SharedPreferences by resolving a Context on each get and delegating to
 * AppModule.provideSharedPreferences, which returns the default preferences for that context.
 */
package com.lanmevik.compexcoach.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Static variant for direct calls with a plain Context. A null from the module becomes a
     * NullPointerException carrying the given message, so callers can rely on a non-null result.
     */
    public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }
}
