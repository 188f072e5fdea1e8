/*
 * Holds a mutable, insertion-ordered map from string keys to lists. getCache exposes the live map
 * itself, and clear empties it.
 */
package com.lanmevik.compexcoach.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResponseCache {

  private Map<String, List<Object>> cache = new LinkedHashMap<>();

  public final void clear() {
    this.cache.clear();
  }

  public final Map<String, List<Object>> getCache() {
    return this.cache;
  }
}
