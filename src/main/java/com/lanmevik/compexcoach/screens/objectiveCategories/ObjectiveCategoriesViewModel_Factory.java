/*
 * Creates ObjectiveCategoriesViewModel objects for Dagger: get() draws a DataService and a
 * SaveService from its two providers and hands them to newInstance, which calls the constructor;
 * create only wraps the providers in a new factory.
 */
package com.lanmevik.compexcoach.screens.objectiveCategories;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectiveCategoriesViewModel_Factory implements Factory<ObjectiveCategoriesViewModel> {
   private final Provider<DataService> dataServiceProvider;
   private final Provider<SaveService> saveServiceProvider;

   public ObjectiveCategoriesViewModel_Factory(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
      this.dataServiceProvider = dataServiceProvider;
      this.saveServiceProvider = saveServiceProvider;
   }

   @Override
   public ObjectiveCategoriesViewModel get() {
      // Both providers are asked again on each call, so whether view models share the same
      // services depends on how those providers are scoped.
      return newInstance(this.dataServiceProvider.get(), this.saveServiceProvider.get());
   }

   public static ObjectiveCategoriesViewModel_Factory create(Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
      return new ObjectiveCategoriesViewModel_Factory(dataServiceProvider, saveServiceProvider);
   }

   public static ObjectiveCategoriesViewModel newInstance(DataService dataService, SaveService saveService) {
      return new ObjectiveCategoriesViewModel(dataService, saveService);
   }
}
