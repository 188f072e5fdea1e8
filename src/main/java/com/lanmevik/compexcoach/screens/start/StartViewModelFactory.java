/*
 * Dagger-style factory for StartViewModel: get asks the provider for a SaveService on each call,
 * while newInstance builds the view model directly from a service the caller supplies.
 */
package com.lanmevik.compexcoach.screens.start;

import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModelFactory implements Factory<StartViewModel> {
   private final Provider<SaveService> saveServiceProvider;

   public StartViewModelFactory(Provider<SaveService> saveServiceProvider) {
      this.saveServiceProvider = saveServiceProvider;
   }

   public static StartViewModel newInstance(SaveService saveService) {
      return new StartViewModel(saveService);
   }

   public static StartViewModelFactory create(Provider<SaveService> saveServiceProvider) {
      return new StartViewModelFactory(saveServiceProvider);
   }

   @Override
   public StartViewModel get() {
      // The provider is queried at every get, so each view model receives whatever instance the
      // provider yields at that moment.
      return newInstance(this.saveServiceProvider.get());
   }
}
