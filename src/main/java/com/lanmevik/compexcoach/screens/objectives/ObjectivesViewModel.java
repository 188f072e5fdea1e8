/*
 * Backs an objectives screen for one grouping, a sport, an objective category or a body zone,
 * chosen by an integer mode. loadObjectiveCategory fetches the grouping itself and loadObjectives
 * fetches its objectives, passing the id to DataService in the filter slot that matches the mode,
 * together with the saved device id. Results come back through small one-argument callback classes
 * that write the private MutableLiveData fields, and the screen observes their read-only LiveData
 * views. The two loads are independent and can be started in either order.
 */
package com.lanmevik.compexcoach.screens.objectives;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.BodyZone;
import com.lanmevik.compexcoach.model.Objective;
import com.lanmevik.compexcoach.model.ObjectiveCategory;
import com.lanmevik.compexcoach.model.Sport;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ObjectivesViewModel extends ViewModel {

    /**
     * Holds whichever Sport, ObjectiveCategory or BodyZone arrived last, so observers of
     * objectiveCategory must check the runtime type before using it.
     */
    private final MutableLiveData<Object> mObjectiveCategory = new MutableLiveData<>();
    private final MutableLiveData<List<Objective>> mObjectives = new MutableLiveData<>();
    private final DataService dataService;
    private final int leftIconResId;
    private final LiveData<Object> objectiveCategory;
    private final LiveData<List<Objective>> objectives;
    private final SaveService saveService;
    private final int titleResId;

    public ObjectivesViewModel(DataService dataService, SaveService saveService) {
        super();
        this.dataService = dataService;
        this.saveService = saveService;
        // Fixed top-bar resources, a back arrow and the objectives title, set once here.
        leftIconResId = R.drawable.ic_top_navigation_back;
        titleResId = R.string.objectives_title;
        objectiveCategory = mObjectiveCategory;
        objectives = mObjectives;
    }

    public int getLeftIconResId() {
        return leftIconResId;
    }

    public LiveData<Object> getObjectiveCategory() {
        return objectiveCategory;
    }

    public LiveData<List<Objective>> getObjectives() {
        return objectives;
    }

    public int getTitleResId() {
        return titleResId;
    }

    // categoryMode: 1 = sport, 2 = objective category, 3 = body zone
    public void loadObjectiveCategory(int categoryId, int categoryMode) {
        // Example: mode 2 with id 7 fails the first test, reaches the else branch and loads
        // objective category 7; mode 0 or 4 matches no branch and loads nothing.
        if (categoryMode != 1) {
            if (categoryMode != 2) {
                if (categoryMode == 3) {
                    dataService.loadBodyZone(categoryId, new BodyZoneCallback());
                }
            } else {
                dataService.loadObjectiveCategory(categoryId, new ObjectiveCategoryCallback());
            }
        } else {
            dataService.loadSport(categoryId, new SportCallback());
        }
    }

    // The mode tells which filter of loadObjectives the id fills; the others stay null.
    public void loadObjectives(int categoryId, int categoryMode) {
        // The saved device id is read even for an unknown mode, which then returns without loading.
        int deviceId = saveService.getDeviceId();
        // Each mode picks its own callback class, but all three store the list in mObjectives the
        // same way.
        Function1<List<? extends Objective>, Unit> callback;
        if (categoryMode != 1) {
            if (categoryMode != 2) {
                if (categoryMode != 3) {
                    return;
                }
                callback = new BodyZoneObjectivesCallback();
                // The id goes in the third slot, the body zone; the other filters stay null.
                dataService.loadObjectives(null, null, categoryId, deviceId, callback);
                return;
            }
            callback = new CategoryObjectivesCallback();
            // The id goes in the first slot, the objective category.
            dataService.loadObjectives(categoryId, null, null, deviceId, callback);
            return;
        }
        // Example: mode 1, id 4 and a saved device id of 12 give loadObjectives(null, 4, null, 12,
        // callback).
        callback = new SportObjectivesCallback();
        // The id goes in the second slot, the sport.
        dataService.loadObjectives(null, categoryId, null, deviceId, callback);
    }

    /**
     * A Kotlin one-argument function (super(1) sets its arity) that DataService calls with the
     * loaded body zone; invoke forwards to postBodyZone and returns Unit as Function1 requires.
     */
    private final class BodyZoneCallback extends Lambda<Unit> implements Function1<BodyZone, Unit> {
        public BodyZoneCallback() {
            super(1);
        }

        @Override
        public Unit invoke(BodyZone obj) {
            postBodyZone(obj);
            return Unit.INSTANCE;
        }

        public final void postBodyZone(BodyZone bodyZone) {
            // Throws on a null body zone, so observers never receive null from this path.
            Intrinsics.checkNotNullParameter(bodyZone, "bodyZone");
            // LiveData.setValue must run on the main thread, so DataService has to deliver this
            // callback there; the value replaces any sport or category posted earlier.
            mObjectiveCategory.setValue(bodyZone);
        }
    }

    /**
     * If two list loads overlap, whichever callback runs last decides the list the screen shows.
     */
    private final class BodyZoneObjectivesCallback extends Lambda<Unit> implements Function1<List<? extends Objective>, Unit> {
        public BodyZoneObjectivesCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends Objective> obj) {
            // The cast only changes the static list type for postObjectives; the same list object
            // is stored.
            postObjectives((List) obj);
            return Unit.INSTANCE;
        }

        public final void postObjectives(List<Objective> objectives) {
            Intrinsics.checkNotNullParameter(objectives, "objectives");
            mObjectives.setValue(objectives);
        }
    }

    private final class CategoryObjectivesCallback extends Lambda<Unit> implements Function1<List<? extends Objective>, Unit> {
        public CategoryObjectivesCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends Objective> obj) {
            postObjectives((List) obj);
            return Unit.INSTANCE;
        }

        public final void postObjectives(List<Objective> objectives) {
            Intrinsics.checkNotNullParameter(objectives, "objectives");
            mObjectives.setValue(objectives);
        }
    }

    /**
     * Used in mode 2; writes the category into the field the sport and body zone callbacks also
     * use.
     */
    private final class ObjectiveCategoryCallback extends Lambda<Unit> implements Function1<ObjectiveCategory, Unit> {
        public ObjectiveCategoryCallback() {
            super(1);
        }

        @Override
        public Unit invoke(ObjectiveCategory obj) {
            postObjectiveCategory(obj);
            return Unit.INSTANCE;
        }

        public final void postObjectiveCategory(ObjectiveCategory objectiveCategory) {
            Intrinsics.checkNotNullParameter(objectiveCategory, "objectiveCategory");
            mObjectiveCategory.setValue(objectiveCategory);
        }
    }

    private final class SportCallback extends Lambda<Unit> implements Function1<Sport, Unit> {
        public SportCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Sport obj) {
            postSport(obj);
            return Unit.INSTANCE;
        }

        public final void postSport(Sport sport) {
            Intrinsics.checkNotNullParameter(sport, "sport");
            mObjectiveCategory.setValue(sport);
        }
    }

    /**
     * Used in mode 1; behaves the same as the other two list callbacks.
     */
    private final class SportObjectivesCallback extends Lambda<Unit> implements Function1<List<? extends Objective>, Unit> {
        public SportObjectivesCallback() {
            super(1);
        }

        @Override
        public Unit invoke(List<? extends Objective> obj) {
            postObjectives((List) obj);
            return Unit.INSTANCE;
        }

        public final void postObjectives(List<Objective> objectives) {
            Intrinsics.checkNotNullParameter(objectives, "objectives");
            mObjectives.setValue(objectives);
        }
    }
}
