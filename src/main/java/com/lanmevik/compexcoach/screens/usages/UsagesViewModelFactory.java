/*
 * Builds UsagesViewModel instances for Dagger-style injection: create wraps the two providers, get
 * resolves both and hands them to newInstance, which simply calls the constructor.
 */
package com.lanmevik.compexcoach.screens.usages;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsagesViewModelFactory implements Factory<UsagesViewModel> {
   private final Provider<DataService> dataServiceProvider;
   private final Provider<SaveService> saveServiceProvider;

   public UsagesViewModelFactory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
      this.dataServiceProvider = dataServiceProvider;
      this.saveServiceProvider = saveServiceProvider;
   }

   public static UsagesViewModel newInstance(DataService dataService, SaveService saveService) {
      return new UsagesViewModel(dataService, saveService);
   }

   public static UsagesViewModelFactory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
      return new UsagesViewModelFactory(dataServiceProvider, saveServiceProvider);
   }

   @Override
   public UsagesViewModel get() {
      // The factory keeps no built instance; each call resolves both providers anew, the data
      // service first and the save service second.
      return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
   }
}
