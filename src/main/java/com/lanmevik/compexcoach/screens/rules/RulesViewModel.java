/*
 * Backs the rules list screen. loadRules reads the saved device id from SaveService, asks
 * DataService for rules with that id and publishes the list through the read-only rules LiveData.
 * The icon and title resources are fixed. Nothing loads until loadRules is called, so rules holds
 * no value before then.
 */
package com.lanmevik.compexcoach.screens.rules;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.Rule;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RulesViewModel extends ViewModel {
    private final DataService dataService;
    private final SaveService saveService;
    private final MutableLiveData<List<Rule>> mRules = new MutableLiveData<>();
    private final int leftIconResId = R.drawable.ic_top_navigation_home;
    private final int titleResId = R.string.rules_title;
    /**
     * Exposes mRules as LiveData, so only loadRules can set the list.
     */
    private final LiveData<List<Rule>> rules = mRules;

    public RulesViewModel(DataService dataService, SaveService saveService) {
        this.dataService = dataService;
        this.saveService = saveService;
    }

    /**
     * The saved device id is read on every call, so call this again after the device changes to
     * get the matching list.
     */
    public final void loadRules() {
        // Publishes the loaded rules to observers of the rules LiveData.
        dataService.getRules(saveService.getDeviceId(), new Function1<List<Rule>, Unit>() {
            @Override
            public Unit invoke(List<Rule> loadedRules) {
                // setValue replaces the whole list and notifies active observers; an empty or null
                // list is published as given.
                mRules.setValue(loadedRules);
                return Unit.INSTANCE;
            }
        });
    }

    public final int getLeftIconResId() {
        return leftIconResId;
    }

    public final LiveData<List<Rule>> getRules() {
        return rules;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
