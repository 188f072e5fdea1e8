/*
 * Dagger provider for the sessions view model: get() pulls a SaveService from the wrapped provider
 * on every call and builds a fresh view model around it. newInstance lets code that already holds
 * a SaveService skip the provider.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSessions;

import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new UserObjectiveSessionsViewModel from the session state
 * the provider gives at that moment.
 */
public final class UserObjectiveSessionsViewModelFactory implements Factory<UserObjectiveSessionsViewModel> {
   private final Provider<SaveService> saveServiceProvider;

   public UserObjectiveSessionsViewModelFactory(Provider<SaveService> saveServiceProvider) {
      this.saveServiceProvider = saveServiceProvider;
   }

   public static UserObjectiveSessionsViewModel newInstance(SaveService saveService) {
      return new UserObjectiveSessionsViewModel(saveService);
   }

   public static UserObjectiveSessionsViewModelFactory create(Provider<SaveService> saveServiceProvider) {
      return new UserObjectiveSessionsViewModelFactory(saveServiceProvider);
   }

   @Override
   public UserObjectiveSessionsViewModel get() {
      // This factory adds no caching, so whether the SaveService is the same each time depends
      // only on the provider's binding.
      return newInstance(this.saveServiceProvider.get());
   }
}
