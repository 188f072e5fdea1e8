/*
 * Builds UserObjectiveSessionViewModel instances for Dagger from three providers. create only
 * stores the providers, and nothing is resolved until get is called. Each call to get asks every
 * provider for a value and passes the three values to newInstance, so each call returns a new view
 * model. newInstance can also be called directly when the services are already available.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSession;

import com.lanmevik.compexcoach.preferences.UserSettings;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserObjectiveSessionViewModelFactory implements Factory<UserObjectiveSessionViewModel> {
  private final Provider<DataService> dataService;
  private final Provider<UserSettings> userPreferences;
  private final Provider<SaveService> saveService;

  public UserObjectiveSessionViewModelFactory(Provider<DataService> dataService,
                                              Provider<UserSettings> userPreferences,
                                              Provider<SaveService> saveService) {
    this.dataService = dataService;
    this.userPreferences = userPreferences;
    this.saveService = saveService;
  }

  /**
   * The arguments reach the view model constructor in the order it declares them: data service,
   * user settings, then save service.
   */
  public static UserObjectiveSessionViewModel newInstance(DataService dataService,
      UserSettings userPreferences, SaveService saveService) {
    return new UserObjectiveSessionViewModel(dataService, userPreferences, saveService);
  }

  public static UserObjectiveSessionViewModelFactory create(Provider<DataService> dataService,
      Provider<UserSettings> userPreferences, Provider<SaveService> saveService) {
    return new UserObjectiveSessionViewModelFactory(dataService, userPreferences, saveService);
  }

  @Override
  public UserObjectiveSessionViewModel get() {
    return newInstance(dataService.get(), userPreferences.get(), saveService.get());
  }
}
