/*
 * Connects the welcome video screen to VideoViewModel. bindEvents turns taps on the preview and on
 * continue into view-model calls. bindValues turns the view model's two one-shot events into
 * starting the player and replacing the task with MainActivity. A preview tap fires the play event
 * before the navigate event, so the player is started before the main screen.
 */
package com.lanmevik.compexcoach.screens.video;

import android.content.Intent;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.ViewIds;
import com.lanmevik.compexcoach.screens.base.BaseActivity;
import com.lanmevik.compexcoach.screens.main.MainActivity;

/**
 * Shown once a device is chosen at start: the welcome video's preview, then the main screen.
 */
public final class VideoActivity extends BaseActivity<VideoViewModel> {

    public VideoActivity() {
        super(VideoViewModel.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_video;
    }

    @Override
    protected void bindValues() {
        super.bindValues();
        // The URL string is resolved from its resource id each time the event fires. The event
        // carries null, so the lambda ignores its argument.
        getViewModel().getPlayEvent().observe(this, it -> navigateToVideo(getString(getViewModel().getVideoUrlResId())));
        getViewModel().getNavigateToMain().observe(this, it -> {
            // The onboarding screens are left behind: Back from the main screen closes the app.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // Also ends this onboarding step, after the main screen has been started.
            finish();
        });
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        findViewById(ViewIds.preview).setOnClickListener(view -> getViewModel().onPreviewClick());
        findViewById(R.id.videoContinueButton).setOnClickListener(view -> getViewModel().onContinueClick());
    }
}
