/*
 * Dagger Android injector for VideoActivity; the nested Builder creates it for each activity
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.screens.video.VideoActivity;

import dagger.android.AndroidInjector;

public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {

    interface Builder extends AndroidInjector.Factory<VideoActivity> { }
}
