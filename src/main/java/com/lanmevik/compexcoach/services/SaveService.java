/*
 * Persisted onboarding and objective state that the screens read and write. CatalogueTest shows
 * that objectives saved through one instance are read back, with their catalogue entries resolved,
 * by a newly built one.
 */
package com.lanmevik.compexcoach.services;

import com.lanmevik.compexcoach.model.UserObjective;

import java.util.List;

/**
 * Mutable saved state: the user's objectives, the saved device id and the saved country's United
 * States programme flag.
 */
public interface SaveService {

  int getDeviceId();

  List<UserObjective> getUserObjectives();

  boolean isCountrySaved();

  boolean isUnitedStatesProgram();

  void saveUserObjectives(List<UserObjective> userObjectives);

  void setUnitedStatesProgram(boolean unitedStatesProgram);

  void setDeviceId(int deviceId);
}
