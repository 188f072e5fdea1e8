/*
 * Abstracts how a JsonData is produced; RawJsonDataLoader implements it.
 */
package com.lanmevik.compexcoach.data;

public interface JsonDataLoader {

  JsonData load();
}
