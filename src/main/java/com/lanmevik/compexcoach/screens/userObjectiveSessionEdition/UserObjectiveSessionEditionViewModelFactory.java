/*
 * Builds UserObjectiveSessionEditionViewModel instances for Dagger from a save-service provider
 * and a data-service provider. create only stores the providers. get resolves each provider once
 * per call and passes the results to newInstance, so each call yields a new view model.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSessionEdition;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserObjectiveSessionEditionViewModelFactory implements Factory<UserObjectiveSessionEditionViewModel> {
  private final Provider<SaveService> saveService;

  private final Provider<DataService> dataService;

  public UserObjectiveSessionEditionViewModelFactory(Provider<SaveService> saveService,
      Provider<DataService> dataService) {
    this.saveService = saveService;
    this.dataService = dataService;
  }

  public static UserObjectiveSessionEditionViewModel newInstance(SaveService saveService,
      DataService dataService) {
    // The save service comes before the data service here, which matches the view model
    // constructor and is the reverse of the other screen's factory.
    return new UserObjectiveSessionEditionViewModel(saveService, dataService);
  }

  public static UserObjectiveSessionEditionViewModelFactory create(
      Provider<SaveService> saveService, Provider<DataService> dataService) {
    return new UserObjectiveSessionEditionViewModelFactory(saveService, dataService);
  }

  @Override
  public UserObjectiveSessionEditionViewModel get() {
    return newInstance(saveService.get(), dataService.get());
  }
}
