/*
 * Supplies Resources by resolving a Context on each get and asking AppModule.provideResources for
 * that context's resources. A null result is rejected by Preconditions.checkNotNull.
 */
package com.lanmevik.compexcoach.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Resources provideResources(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ResourcesFactory(module, contextProvider);
    }

    @Override
    public Resources get() {
        // The Context returned here decides which Resources, and so which raw files, a
        // RawJsonDataLoader built from them will read.
        return provideResources(module, contextProvider.get());
    }
}
