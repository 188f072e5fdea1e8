/*
 * Declares the injector that AndroidApplication builds at startup; the builder takes the
 * Application and returns the component.
 */
package com.lanmevik.compexcoach.di;

import android.app.Application;

import com.lanmevik.compexcoach.AndroidApplication;

import dagger.android.AndroidInjector;

/**
 * The application graph; AppComponentImpl is its hand-written implementation.
 */
public interface AppComponent extends AndroidInjector<AndroidApplication> {

    void inject(AndroidApplication application);

    /**
     * AndroidApplication calls application and then build, in that order.
     */
    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
