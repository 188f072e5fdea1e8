/*
 * Loads one objective by id and, once the user picks a start date, turns it into a dated plan
 * saved with the other user objectives. loadObjective fills the objective LiveData from the data
 * service callback. A button click fires openCalendarPicker, and onDateSelected builds one session
 * per objective day, appends the new user objective to the saved list and fires
 * navigateToUserObjectivesFragment. The public getters return read-only LiveData references to the
 * same objects as the private mutable fields, so only this class sets their values.
 */
package com.lanmevik.compexcoach.screens.objective;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.lanmevik.compexcoach.model.Objective;
import com.lanmevik.compexcoach.model.ObjectiveDay;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ObjectiveViewModel extends ViewModel {
    private final DataService dataService;
    private final SaveService saveService;
    private final MutableLiveData<Objective> mObjective;
    private final MutableLiveData<Boolean> mLoading;
    private final MutableLiveData<UserObjective> mUserObjective;
    private final int leftIconResId = R.drawable.ic_top_navigation_back;
    private final LiveData<Objective> objective;
    private final LiveData<Boolean> loading;
    private final LiveData<UserObjective> userObjective;
    private final SingleLiveEvent<Unit> openCalendarPicker;
    
    public final int getLeftIconResId() {
        return leftIconResId;
    }
    
    public final LiveData<Objective> getObjective() {
        return objective;
    }
    
    public final LiveData<Boolean> getLoading() {
        return loading;
    }
    
    public final LiveData<UserObjective> getUserObjective() {
        return userObjective;
    }
    
    public final SingleLiveEvent<Unit> getOpenCalendarPicker() {
        return openCalendarPicker;
    }
    
    private final SingleLiveEvent<Unit> navigateToUserObjectivesFragment;
    
    public final SingleLiveEvent<Unit> getNavigateToUserObjectivesFragment() {
        return navigateToUserObjectivesFragment;
    }
    
    public ObjectiveViewModel(DataService dataService, UserSettings userPreferences, SaveService saveService) {
        super();
        this.dataService = dataService;
        this.saveService = saveService;
        this.mObjective = new MutableLiveData<>();
        this.mLoading = new MutableLiveData<>();
        this.mUserObjective = new MutableLiveData<>();
        this.objective = mObjective;
        this.loading = mLoading;
        this.userObjective = mUserObjective;
        this.openCalendarPicker = new SingleLiveEvent<>();
        this.navigateToUserObjectivesFragment = new SingleLiveEvent<>();
    }
    
    public final void loadObjective(int objectiveId) {
        // The callback writes with setValue, so it must run on the main thread; each result
        // replaces any objective already held.
        dataService.fetchObjective(objectiveId, objective -> {
            mObjective.setValue(objective);
            return Unit.INSTANCE;
        });
    }
    
    public final void onPlanifyObjectiveButtonClick() {
        openCalendarPicker.call();
    }
    
    /**
     * loadObjective must have delivered an objective first, since its days and id are read without
     * a null check. The whole method runs synchronously, so loading is true only while this call
     * runs.
     */
    public final void onDateSelected(Date date) {
        mLoading.setValue(true);
        List<UserObjective> userObjectives = saveService.getUserObjectives();
        UserObjective lastUserObjective = CollectionsKt.lastOrNull(userObjectives);
        int userObjectiveId;
        int sessionNumber;
        // Ids continue from the last saved objective: with id 3 and last session id 12, the new
        // objective gets id 4 and sessions 13, 14 and so on. That objective needs at least one
        // session, as last throws on an empty list; with nothing saved, both start at 1.
        if (lastUserObjective != null) {
            userObjectiveId = lastUserObjective.getId() + 1;
            sessionNumber = CollectionsKt.last(lastUserObjective.getSessions()).getId() + 1;
        } else {
            sessionNumber = 1;
            userObjectiveId = 1;
        }
        ArrayList<UserObjectiveSession> sessions = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        List<ObjectiveDay> days = mObjective.getValue().getDays();
        // Starting at 1 puts day 1 on the selected date, and each step adds the gap from the
        // previous day: days 1, 3 and 4 give steps of 0, 2 and 1, landing on the date, date plus 2
        // and date plus 3.
        int previousDay = 1;
        for (ObjectiveDay day : days) {
            // Each session is scheduled at 18:00 on its day, counted from the selected date
            calendar.add(Calendar.DAY_OF_MONTH, day.getDay() - previousDay);
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // 240 marks the last four parameters as defaults
            sessions.add(new UserObjectiveSession(sessionNumber, calendar.getTime(), false, day.getId(), null, null, null, null, 240, null));
            // getTime returned a fresh Date, so later calendar moves leave sessions already added
            // unchanged.
            previousDay = day.getDay();
            sessionNumber++;
        }
        int objectiveId = objective.getValue().getId();
        // 8 marks the last parameter as default
        UserObjective newUserObjective = new UserObjective(userObjectiveId, sessions, objectiveId, null, 8, null);
        mUserObjective.setValue(newUserObjective);
        // plus builds a new list with the objective appended and leaves the list read earlier
        // untouched.
        saveService.saveUserObjectives(CollectionsKt.plus(userObjectives, newUserObjective));
        mLoading.setValue(false);
        // Fired last, after the save and after loading is reset to false.
        navigateToUserObjectivesFragment.call();
    }
}
