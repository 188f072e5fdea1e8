/*
 * Dagger factory for SharingViewModel with no dependencies: create returns one shared factory, and
 * get returns a new view model per call.
 */
package com.lanmevik.compexcoach.screens.sharing;

import dagger.internal.Factory;

public final class SharingViewModelFactory implements Factory<SharingViewModel> {

    // Lazily initialized singleton holder.
    private static final class InstanceHolder {
        /**
         * Built when create first touches the holder class.
         */
        private static final SharingViewModelFactory INSTANCE = new SharingViewModelFactory();
    }

    public static SharingViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SharingViewModel newInstance() {
        return new SharingViewModel();
    }

    @Override
    public SharingViewModel get() {
        return newInstance();
    }
}
