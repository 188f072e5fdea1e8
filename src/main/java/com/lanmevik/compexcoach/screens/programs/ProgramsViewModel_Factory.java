/*
 * Supplies ProgramsViewModel instances through Dagger's Factory interface. It holds providers for
 * the data and save services, asks them for instances on each get, and hands those to the view
 * model's constructor.
 */
package com.lanmevik.compexcoach.screens.programs;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsViewModel_Factory implements Factory<ProgramsViewModel> {
  private final Provider<DataService> dataServiceProvider;

  private final Provider<SaveService> saveServiceProvider;

  public ProgramsViewModel_Factory(Provider<DataService> dataServiceProvider,
      Provider<SaveService> saveServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.saveServiceProvider = saveServiceProvider;
  }

  @Override
  public ProgramsViewModel get() {
    // The providers are queried when get runs, not when the factory is built.
    return newInstance(dataServiceProvider.get(), saveServiceProvider.get());
  }

  public static ProgramsViewModel_Factory create(Provider<DataService> dataServiceProvider,
      Provider<SaveService> saveServiceProvider) {
    return new ProgramsViewModel_Factory(dataServiceProvider, saveServiceProvider);
  }

  /**
   * Builds a view model directly from service instances that are already available.
   */
  public static ProgramsViewModel newInstance(DataService dataService, SaveService saveService) {
    return new ProgramsViewModel(dataService, saveService);
  }
}
