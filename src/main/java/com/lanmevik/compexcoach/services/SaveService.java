package com.lanmevik.compexcoach.data;

import com.lanmevik.compexcoach.model.UserObjective;

import java.util.List;

/**
 * Mutable session holder: objective items, current position and loading flag.
 */
public interface SessionState {

  int getPosition();

  List<UserObjective> getItems();

  boolean isEmpty();

  boolean isLoading();

  void setItems(List<UserObjective> items);

  void setLoading(boolean loading);

  void setPosition(int position);
}
