/*
 * Builds ProgramCategoriesViewModel instances for Dagger. The factory keeps providers for the data
 * and save services; on each get it takes one instance from each and passes them to the
 * constructor through newInstance.
 */
package com.lanmevik.compexcoach.screens.programCategories;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramCategoriesViewModel_Factory implements Factory<ProgramCategoriesViewModel> {
  private final Provider<DataService> dataServiceProvider;

  private final Provider<SaveService> saveServiceProvider;

  public ProgramCategoriesViewModel_Factory(Provider<DataService> dataServiceProvider,
      Provider<SaveService> saveServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.saveServiceProvider = saveServiceProvider;
  }

  @Override
  public ProgramCategoriesViewModel get() {
    // Each call creates a new view model from whatever the providers return at that moment.
    return newInstance(dataServiceProvider.get(), saveServiceProvider.get());
  }

  public static ProgramCategoriesViewModel_Factory create(
      Provider<DataService> dataServiceProvider, Provider<SaveService> saveServiceProvider) {
    return new ProgramCategoriesViewModel_Factory(dataServiceProvider, saveServiceProvider);
  }

  public static ProgramCategoriesViewModel newInstance(DataService dataService,
      SaveService saveService) {
    return new ProgramCategoriesViewModel(dataService, saveService);
  }
}
