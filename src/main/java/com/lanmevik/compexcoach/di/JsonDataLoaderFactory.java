/*
 * Produces a JsonDataLoader by resolving Resources from its provider on each get and handing them
 * to AppModule.provideJsonDataLoader, which wraps them in a RawJsonDataLoader.
 */
package com.lanmevik.compexcoach.di;

import android.content.res.Resources;

import com.lanmevik.compexcoach.data.JsonDataLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonDataLoaderFactory implements Factory<JsonDataLoader> {
    private final AppModule module;

    private final Provider<Resources> resourcesProvider;

    public JsonDataLoaderFactory(AppModule module, Provider<Resources> resourcesProvider) {

        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Creating the loader reads nothing yet; resources are read only when load is called. A null
     * from the module becomes a NullPointerException.
     */
    public static JsonDataLoader provideJsonDataLoader(AppModule module, Resources resources) {
        return Preconditions.checkNotNull(module.provideJsonDataLoader(resources), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static JsonDataLoaderFactory create(AppModule module, Provider<Resources> resourcesProvider) {
        return new JsonDataLoaderFactory(module, resourcesProvider);
    }

    @Override
    public JsonDataLoader get() {
        return provideJsonDataLoader(module, resourcesProvider.get());
    }
}
