/*
 * Builds a Gson with GsonBuilder's default settings, a new instance on each call.
 */
package com.lanmevik.compexcoach.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class GsonModule {
    public final Gson provideGson() {
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "GsonBuilder().create()");
        return gson;
    }
}
