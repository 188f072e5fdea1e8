/*
 * Builds a JsonData by reading fourteen raw app resources completely into strings, one for each
 * constructor argument.
 */
package com.lanmevik.compexcoach.data;

import android.content.res.Resources;

import com.lanmevik.compexcoach.R;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class RawJsonDataLoader implements JsonDataLoader {

  private final Resources resources;

  public RawJsonDataLoader(Resources resources) {
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    this.resources = resources;
  }

  /**
   * Reads the whole resource as text in the platform default charset, because InputStreamReader is
   * given none. The reader is closed on both paths. On failure, closeFinally receives the thrown
   * exception, so an error while closing is attached to it instead of replacing it. On success,
   * the reader is closed with no cause.
   */
  private final String readRawResource(int id) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(this.resources.openRawResource(id)));

    String text;
    try {
      text = TextStreamsKt.readText(reader);
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(reader, e);
      }
    }

    CloseableKt.closeFinally(reader, null);
    return text;
  }

  @Override
  public JsonData load() {
    // Performs fourteen separate reads in the constructor's argument order. If any resource is
    // missing or cannot be read, the exception propagates and no JsonData is returned.
    return new JsonData(this.readRawResource(R.raw.body_position), this.readRawResource(R.raw.body_zone), this.readRawResource(R.raw.countries), this.readRawResource(R.raw.device), this.readRawResource(R.raw.device_category), this.readRawResource(R.raw.electrode_placement), this.readRawResource(R.raw.objective), this.readRawResource(R.raw.objective_category), this.readRawResource(R.raw.objective_day), this.readRawResource(R.raw.program), this.readRawResource(R.raw.program_category), this.readRawResource(R.raw.rule), this.readRawResource(R.raw.sport), this.readRawResource(R.raw.usage));
  }
}
