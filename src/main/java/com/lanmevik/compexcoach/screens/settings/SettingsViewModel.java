package com.lanmevik.compexcoach.screens.settings;

import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;

import kotlin.Unit;

/**
 * Settings screen state: fixed icon and title resources and a change-device event. It holds no
 * data of its own.
 */
public final class SettingsViewModel extends ViewModel {

    private final int leftIconResId = R.drawable.ic_top_navigation_back;

    private final int titleResId = R.string.settings_title;

    private final SingleLiveEvent<Unit> navigateToDevicesEvent = new SingleLiveEvent<>();

    public SettingsViewModel() {
    }

    public final int getLeftIconResId() {
        return this.leftIconResId;
    }

    public final SingleLiveEvent<Unit> getNavigateToDevicesEvent() {
        return this.navigateToDevicesEvent;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    /**
     * Fires the change-device event. The view observing getNavigateToDevicesEvent performs the
     * navigation.
     */
    public final void navigateToDevices() {
        this.navigateToDevicesEvent.call();
    }
}
