/*
 * Dagger factory for WebViewModel, which needs nothing injected.
 */
package com.lanmevik.compexcoach.screens.web;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves all callers; each get() returns a new WebViewModel.
 */
public final class WebViewModelFactory implements Factory<WebViewModel> {

    /**
     * The JVM initialises the holder class once, on the first create(), which gives a lazy single
     * instance without locking.
     */
    private static final class InstanceHolder {
        private static final WebViewModelFactory INSTANCE = new WebViewModelFactory();
    }

    public static WebViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public WebViewModel get() {
        return new WebViewModel();
    }
}
