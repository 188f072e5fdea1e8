package com.lanmevik.compexcoach.screens.more;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;

/**
 * ViewModel for the More screen: fixed icon and title resources, whether the customer service
 * button shows, and one-shot navigation events. It keeps no state of its own apart from these.
 */
public final class MoreViewModel extends ViewModel {

    private final int _iconResId = R.drawable.ic_top_navigation_home;
    public final int getIconResId() {
        return _iconResId;
    }

    private final int _titleResId = R.string.more_title;
    public final int getTitleResId() {
        return _titleResId;
    }

    private final MutableLiveData<Boolean> showCustomerService = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getShowCustomerService() {
        return this.showCustomerService;
    }

    /**
     * The events carry Unit, so only the fact that a call happened reaches observers, never a
     * value.
     */
    private final SingleLiveEvent<Unit> navigateToSettingsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> getNavigateToSettingsEvent() {
        return navigateToSettingsEvent;
    }

    private final SaveService saveService;
    private final SingleLiveEvent<Unit> navigateToAboutEvent;

    public final SingleLiveEvent<Unit> getNavigateToAboutEvent() {
        return this.navigateToAboutEvent;
    }

    private final SingleLiveEvent<Unit> navigateToCustomerServiceEvent;

    public final SingleLiveEvent<Unit> getNavigateToCustomerServiceEvent() {
        return this.navigateToCustomerServiceEvent;
    }

    public MoreViewModel(SaveService saveService) {
        this.navigateToAboutEvent = new SingleLiveEvent<>();
        this.navigateToCustomerServiceEvent = new SingleLiveEvent<>();
        this.saveService = saveService;
    }

    public final void checkUnitedStatesProgram() {
        // This reads the saved United States programme flag only once. showCustomerService does
        // not follow later changes unless this method is called again.
        this.showCustomerService.setValue(this.saveService.isUnitedStatesProgram());
    }

    public final void triggerNavigateToAbout() {
        this.navigateToAboutEvent.call();
    }

    public final void triggerNavigateToCustomerService() {
        this.navigateToCustomerServiceEvent.call();
    }

    public final void triggerNavigateToSettings() {
        this.navigateToSettingsEvent.call();
    }
}
