/*
 * Holds fixed icon and title resources for the sharing sheet and two events with no payload. share
 * fires shareEvent and dismiss fires dismissEvent, and the view reads each one through its getter.
 * It keeps no other state.
 */
package com.lanmevik.compexcoach.screens.sharing;

import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;

import kotlin.Unit;

public final class SharingViewModel extends ViewModel {

    private final int leftIconResId = R.drawable.ic_top_navigation_back;

    private final int titleResId = R.string.user_objective_sessions_sharing_action_sheet_title;

    /**
     * Separate events let the view tell share from dismiss without inspecting a payload.
     */
    private final SingleLiveEvent<Unit> shareEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Unit> dismissEvent = new SingleLiveEvent<>();

    public SharingViewModel() {
    }

    public final int getLeftIconResId() {
        return this.leftIconResId;
    }

    public final SingleLiveEvent<Unit> getDismissEvent() {
        return this.dismissEvent;
    }

    public final SingleLiveEvent<Unit> getShareEvent() {
        return this.shareEvent;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final void share() {
        this.shareEvent.call();
    }

    public final void dismiss() {
        this.dismissEvent.call();
    }
}
