/*
 * Roots dependency injection: DaggerApplication calls applicationInjector at startup and injects
 * the application from the component built here.
 */
package com.lanmevik.compexcoach;

import com.lanmevik.compexcoach.di.AppComponentImpl;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * Builds the application graph; activities, fragments and receivers inject through it.
 */
public final class AndroidApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The application has to be handed to the builder before build, since the component is
        // made from it.
        return AppComponentImpl.builder().application(this).build();
    }
}
