/*
 * Dagger factory for VideoViewModel, which has no dependencies to inject.
 */
package com.lanmevik.compexcoach.screens.video;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves all callers; each get() returns a new VideoViewModel.
 */
public final class VideoViewModelFactory implements Factory<VideoViewModel> {

    /**
     * The JVM initialises this holder class once, on the first create() call, so the single
     * instance is made lazily without locking.
     */
    private static final class InstanceHolder {
        private static final VideoViewModelFactory INSTANCE = new VideoViewModelFactory();
    }

    public static VideoViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public VideoViewModel get() {
        return new VideoViewModel();
    }
}
