/*
 * Dagger members injector for BaseActivity: each injectMembers call takes a ViewModelFactory from
 * the provider and stores it in the activity's viewModelFactory field through the static setter.
 */
package com.lanmevik.compexcoach.screens.base;

import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<VM extends ViewModel> implements MembersInjector<BaseActivity<VM>> {
    private final Provider<ViewModelFactory<VM>> viewModelFactoryProvider;

    public BaseActivityMembersInjector(Provider<ViewModelFactory<VM>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BaseActivity<VM> instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static, so a caller already holding a factory can set the field without a provider; no check
     * is made on the value.
     */
    public static <VM extends ViewModel> void injectViewModelFactory(BaseActivity<VM> instance, ViewModelFactory<VM> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
