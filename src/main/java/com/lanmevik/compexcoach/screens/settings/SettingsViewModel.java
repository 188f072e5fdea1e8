package com.lanmevik.compexcoach.screens.settings;

import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;

import kotlin.Unit;

/**
 * Settings screen state: fixed icon and title resources and a back-navigation event. It holds no
 * data of its own.
 */
public final class SettingsViewModel extends ViewModel {

    private final int leftIconResId = R.drawable.ic_top_navigation_back;

    private final int titleResId = R.string.settings_title;

    private final SingleLiveEvent<Unit> navigateBackEvent = new SingleLiveEvent<>();

    public SettingsViewModel() {
    }

    public final int getLeftIconResId() {
        return this.leftIconResId;
    }

    public final SingleLiveEvent<Unit> getNavigateBackEvent() {
        return this.navigateBackEvent;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    /**
     * Fires the back event. The view observing getNavigateBackEvent performs the navigation.
     */
    public final void navigateBack() {
        this.navigateBackEvent.call();
    }
}
