package com.lanmevik.compexcoach.services;

import com.lanmevik.compexcoach.model.UserObjective;

import java.util.List;

/**
 * Mutable session holder: objective items, current position and loading flag.
 */
public interface SaveService {

  int getPosition();

  List<UserObjective> getItems();

  boolean isEmpty();

  boolean isLoading();

  void setItems(List<UserObjective> items);

  void setLoading(boolean loading);

  void setPosition(int position);

  // The saved device id, under the names its callers use.
  default int getSelectedDeviceId() {
    return getPosition();
  }

  default int getLoadedDeviceId() {
    return getPosition();
  }

  default int getUserId() {
    return getPosition();
  }

  default List<UserObjective> getUserObjectives() {
    return getItems();
  }

  default void saveUserObjectives(List<UserObjective> userObjectives) {
    setItems(userObjectives);
  }
}
