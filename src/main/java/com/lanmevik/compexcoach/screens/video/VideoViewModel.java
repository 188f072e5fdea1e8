/*
 * Holds the welcome video's URL resource and two SingleLiveEvents that VideoActivity observes. The
 * click handlers only fire events, leaving the view to play and navigate. The events are one-shot,
 * so a re-observing activity does not replay them.
 */
package com.lanmevik.compexcoach.screens.video;

import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;

import kotlin.Unit;

/**
 * Welcome video step: the video's URL, and one event to play it and one to go on to the main
 * screen.
 */
public final class VideoViewModel extends ViewModel {

    /**
     * A string resource id rather than the URL: the activity turns it into text with getString
     * when it plays.
     */
    private final int videoUrlResId = R.string.welcome_video_url;

    private final SingleLiveEvent<Unit> playEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Unit> navigateToMain = new SingleLiveEvent<>();

    public final int getVideoUrlResId() {
        return this.videoUrlResId;
    }

    public final SingleLiveEvent<Unit> getPlayEvent() {
        return this.playEvent;
    }

    public final SingleLiveEvent<Unit> getNavigateToMain() {
        return this.navigateToMain;
    }

    /**
     * Plays the video, then leaves the step: coming back from the player lands on the main screen.
     */
    public final void onPreviewClick() {
        this.playEvent.call();
        this.navigateToMain.call();
    }

    /**
     * Continue skips the video and fires only the navigation event.
     */
    public final void onContinueClick() {
        this.navigateToMain.call();
    }
}
