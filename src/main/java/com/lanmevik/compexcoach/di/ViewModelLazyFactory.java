/*
 * Wraps a dagger Lazy view model in a ViewModelFactory through the static create method. Calling
 * get on an instance always throws.
 */
package com.lanmevik.compexcoach.di;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.Factory;

public final class ViewModelLazyFactory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
    /**
     * The Lazy is passed on unresolved, so no view model is built by this method.
     */
    public static <VM extends ViewModel> ViewModelFactory<VM> create(Lazy<VM> provider) {
        return new ViewModelFactory(provider);
    }

    // Holds no provider; instances are built through create(Lazy)
    @Override
    public ViewModelFactory<VM> get() {
        throw new UnsupportedOperationException();
    }
}
