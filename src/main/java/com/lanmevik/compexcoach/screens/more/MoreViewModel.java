package com.lanmevik.compexcoach.screens.more;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;

/**
 * ViewModel for the More screen: fixed icon and title resources, a save-in-progress flag, and
 * one-shot navigation and refresh events. It keeps no state of its own apart from these.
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

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getLoading() {
        return this.loadingState;
    }

    /**
     * The events carry Unit, so only the fact that a call happened reaches observers, never a
     * value.
     */
    private final SingleLiveEvent<Unit> navigateUpEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> getNavigateUpEvent() {
        return navigateUpEvent;
    }

    private final SaveService saveService;
    private final SingleLiveEvent<Unit> navigateHomeEvent;

    public final SingleLiveEvent<Unit> getNavigateHomeEvent() {
        return this.navigateHomeEvent;
    }

    private final SingleLiveEvent<Unit> refreshEvent;

    public final SingleLiveEvent<Unit> getRefreshEvent() {
        return this.refreshEvent;
    }

    public MoreViewModel(SaveService saveService) {
        this.navigateHomeEvent = new SingleLiveEvent<>();
        this.refreshEvent = new SingleLiveEvent<>();
        this.saveService = saveService;
    }

    public final void checkSaveStatus() {
        // This reads the save service's loading flag only once. The loading LiveData does not
        // follow later changes unless this method is called again.
        this.loadingState.setValue(this.saveService.isLoading());
    }

    public final void triggerNavigateHome() {
        this.navigateHomeEvent.call();
    }

    public final void triggerRefresh() {
        this.refreshEvent.call();
    }

    public final void triggerNavigateUp() {
        this.navigateUpEvent.call();
    }
}
