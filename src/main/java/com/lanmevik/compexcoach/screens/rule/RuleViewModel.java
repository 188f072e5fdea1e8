/*
 * Backs a single-rule screen. loadRule asks DataService for the rule with the given id and puts
 * the result into mRule, which views observe through the read-only rule LiveData. onVideoClick
 * fires navigateToVideo for the view to handle. The back icon resource is fixed.
 */
package com.lanmevik.compexcoach.screens.rule;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.model.Rule;
import com.lanmevik.compexcoach.data.DataService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RuleViewModel extends ViewModel {
    private final DataService dataService;
    private final MutableLiveData<Rule> mRule = new MutableLiveData<>();
    private final int leftIconResId = R.drawable.ic_top_navigation_back;
    /**
     * Same object as mRule, but typed as LiveData so observers cannot set values; only loadRule
     * writes to it.
     */
    private final LiveData<Rule> rule = mRule;
    private final SingleLiveEvent<Unit> navigateToVideo = new SingleLiveEvent<>();

    public RuleViewModel(DataService dataService) {
        this.dataService = dataService;
    }

    public final void loadRule(int id) {
        // Publishes the loaded rule to observers of the rule LiveData.
        dataService.getRule(id, new Function1<Rule, Unit>() {
            @Override
            public Unit invoke(Rule loadedRule) {
                // setValue replaces the current rule and notifies active observers, so a later
                // loadRule overwrites the earlier result.
                mRule.setValue(loadedRule);
                return Unit.INSTANCE;
            }
        });
    }

    public final int getLeftIconResId() {
        return leftIconResId;
    }

    public final SingleLiveEvent<Unit> getNavigateToVideo() {
        return navigateToVideo;
    }

    public final LiveData<Rule> getRule() {
        return rule;
    }

    public final void onVideoClick() {
        navigateToVideo.call();
    }
}
