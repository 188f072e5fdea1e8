package com.lanmevik.compexcoach.screens.userObjectives;

import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.Objective;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.data.DataService;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;

import java.util.List;

@Metadata(d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0013\u0018\u00002\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0006\u0010,\u001a\u00020\u0019J\u0006\u0010-\u001a\u00020\u0019J\u0006\u0010.\u001a\u00020\u0019J\u0006\u0010/\u001a\u00020\u0019J\b\u00100\u001a\u00020\u000bH\u0002R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000fX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0014\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u00150\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00190\u0018\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u001bR\u0014\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u001d\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001e0\u00150\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00190\u0018\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u001bR\u001d\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u00150\n\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010\rR\u0014\u0010#\u001a\u00020\u000fX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\u0011R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010%\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\rR\u0014\u0010'\u001a\u00020\u000fX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010\u0011R\u000e\u0010)\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010*\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001e0\u00150\n\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010\rR\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00061", d2 = {"Lcom/lanmevik/compexcoach/screens/userObjectives/UserObjectivesViewModel;",
        "Landroidx/lifecycle/ViewModel;", "dataService", "Lcom/lanmevik/compexcoach/services/DataService;",
        "saveService", "Lcom/lanmevik/compexcoach/services/SaveService;", "userPreferences",
        "Lcom/lanmevik/compexcoach/managers/UserPreferences;",
        "(Lcom/lanmevik/compexcoach/services/DataService;Lcom/lanmevik/compexcoach/services/SaveService;Lcom/lanmevik/compexcoach/managers/UserPreferences;)V",
        "hideCharts", "Landroidx/lifecycle/LiveData;", "", "getHideCharts", "()Landroidx/lifecycle/LiveData;",
        "leftIconResId", "", "getLeftIconResId", "()I", "mHideCharts", "Landroidx/lifecycle/MutableLiveData;",
        "mObjectives", "", "Lcom/lanmevik/compexcoach/model/Objective;", "mShowNewsletterPopup",
        "Lcom/lanmevik/compexcoach/helpers/SingleLiveEvent;", "", "getMShowNewsletterPopup",
        "()Lcom/lanmevik/compexcoach/helpers/SingleLiveEvent;", "mShowNoUserObjectives", "mUserObjectives",
        "Lcom/lanmevik/compexcoach/model/UserObjective;", "navigateToObjectiveCategoriesFragment",
        "getNavigateToObjectiveCategoriesFragment", "objectives", "getObjectives", "rightIconResId",
        "getRightIconResId", "showNoUserObjectives", "getShowNoUserObjectives", "titleResId", "getTitleResId",
        "userObjectiveCount", "userObjectives", "getUserObjectives", "loadObjectives", "loadUserObjectives",
        "neverShowNewsletterOfferAgain", "onAddObjectiveButtonClick", "shouldDisplayNewsletterPopup", "app_fullRelease"}, mv = {1,
        1, 16})
public final class UserObjectivesViewModel extends androidx.lifecycle.ViewModel {
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.MutableLiveData<java.util.List<com.lanmevik.compexcoach.model.UserObjective>> mUserObjectives;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.MutableLiveData<java.util.List<com.lanmevik.compexcoach.model.Objective>> mObjectives;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> mHideCharts;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> mShowNoUserObjectives;
    private final com.lanmevik.compexcoach.data.DataService dataService;
    private final com.lanmevik.compexcoach.services.SaveService saveService;
    @org.jetbrains.annotations.NotNull
    private final com.lanmevik.compexcoach.preferences.UserSettings userPreferences;
    private final int leftIconResId = com.lanmevik.compexcoach.R.drawable.ic_top_navigation_home;
    private final int titleResId = com.lanmevik.compexcoach.R.string.user_objectives_title;
    private final int rightIconResId = com.lanmevik.compexcoach.R.drawable.ic_plus_circle_white;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.LiveData<java.lang.Boolean> showNoUserObjectives;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.LiveData<java.util.List<com.lanmevik.compexcoach.model.UserObjective>> userObjectives;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.LiveData<java.util.List<com.lanmevik.compexcoach.model.Objective>> objectives;
    @org.jetbrains.annotations.NotNull
    private final androidx.lifecycle.LiveData<java.lang.Boolean> hideCharts;
    @org.jetbrains.annotations.NotNull
    private final com.lanmevik.compexcoach.util.SingleLiveEvent<kotlin.Unit> navigateToObjectiveCategoriesFragment;
    @org.jetbrains.annotations.NotNull
    private final com.lanmevik.compexcoach.util.SingleLiveEvent<kotlin.Unit> showNewsletterPopup;
    private int userObjectiveCount = -1;
    
    @javax.inject.Inject
    public UserObjectivesViewModel(@org.jetbrains.annotations.NotNull
    com.lanmevik.compexcoach.data.DataService dataService, @org.jetbrains.annotations.NotNull
    com.lanmevik.compexcoach.services.SaveService saveService, @org.jetbrains.annotations.NotNull
    com.lanmevik.compexcoach.preferences.UserSettings userPreferences) {
        super();
        this.dataService = dataService;
        this.saveService = saveService;
        this.userPreferences = userPreferences;
        this.mUserObjectives = new androidx.lifecycle.MutableLiveData<>();
        this.mObjectives = new androidx.lifecycle.MutableLiveData<>();
        this.mShowNoUserObjectives = new androidx.lifecycle.MutableLiveData<>();
        this.mHideCharts = new androidx.lifecycle.MutableLiveData<>();
        this.userObjectives = mUserObjectives;
        this.objectives = mObjectives;
        this.showNoUserObjectives = mShowNoUserObjectives;
        this.navigateToObjectiveCategoriesFragment = new com.lanmevik.compexcoach.util.SingleLiveEvent<>();
        this.showNewsletterPopup = new com.lanmevik.compexcoach.util.SingleLiveEvent<>();
        this.hideCharts = mHideCharts;
    }
    
    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.LiveData<java.lang.Boolean> getShowNoUserObjectives() {
        return showNoUserObjectives;
    }
    
    public final int getLeftIconResId() {
        return leftIconResId;
    }
    
    public final int getTitleResId() {
        return titleResId;
    }
    
    public final int getRightIconResId() {
        return rightIconResId;
    }
    
    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.LiveData<java.util.List<com.lanmevik.compexcoach.model.UserObjective>> getUserObjectives() {
        return userObjectives;
    }
    
    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.LiveData<java.util.List<com.lanmevik.compexcoach.model.Objective>> getObjectives() {
        return objectives;
    }
    
    @org.jetbrains.annotations.NotNull
    public final androidx.lifecycle.LiveData<java.lang.Boolean> getHideCharts() {
        return hideCharts;
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.lanmevik.compexcoach.util.SingleLiveEvent<kotlin.Unit> getNavigateToObjectiveCategoriesFragment() {
        return navigateToObjectiveCategoriesFragment;
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.lanmevik.compexcoach.util.SingleLiveEvent<kotlin.Unit> getShowNewsletterPopup() {
        return showNewsletterPopup;
    }
    
    // True when the offer is enabled and the user now has more objectives than at the previous load.
    private final boolean shouldDisplayNewsletterPopup() {
        if (userPreferences.getShowNewsletterOffer() && this.userObjectiveCount > -1 && mUserObjectives.getValue() != null) {
            int previousCount = this.userObjectiveCount;
            if (previousCount < mUserObjectives.getValue().size()) {
                return true;
            }
        }
        return false;
    }
    
    public final void loadObjectives() {
        dataService.loadObjectives(null, null, null, saveService.getDeviceId(), loadedObjectives -> {
            List<UserObjective> currentUserObjectives = getUserObjectives().getValue();
            // Attach to each user objective the loaded objective with the same id.
            for (UserObjective userObjective : currentUserObjectives) {
                Objective match = null;
                for (Objective objective : loadedObjectives) {
                    if (userObjective.getObjectiveId() == objective.getId()) {
                        match = objective;
                        break;
                    }
                }
                if (match != null) {
                    userObjective.setObjective(match);
                }
            }
            mObjectives.setValue(loadedObjectives);
            return Unit.INSTANCE;
        });
    }
    
    public final void loadUserObjectives() {
        if (saveService.getUserObjectives().isEmpty()) {
            mUserObjectives.setValue(saveService.getUserObjectives());
            mShowNoUserObjectives.setValue(true);
        } else {
            List<UserObjective> savedUserObjectives = saveService.getUserObjectives();
            mUserObjectives.setValue(savedUserObjectives);
            mShowNoUserObjectives.setValue(savedUserObjectives.isEmpty());
        }
        if (shouldDisplayNewsletterPopup()) {
            showNewsletterPopup.call();
        }
        List<UserObjective> current = mUserObjectives.getValue();
        userObjectiveCount = current != null ? current.size() : 0;
        dataService.loadDevice(saveService.getDeviceId(), (Device device) -> {
            mHideCharts.setValue(!device.hasCharts());
            return Unit.INSTANCE;
        });
    }
    
    public final void neverShowNewsletterOfferAgain() {
        userPreferences.setShowNewsletterOffer(false);
    }
    
    public final void onAddObjectiveButtonClick() {
        navigateToObjectiveCategoriesFragment.call();
    }
}
