/*
 * Holds the body zone list for the screen, along with a fixed title string id and a fixed left
 * icon id. loadBodyZones reads the stored device id from SaveService and asks DataService for that
 * device's zones. Its callback writes the result into the private MutableLiveData, and observers
 * read it through the read-only bodyZones alias. isUsingRunner checks the same stored device id,
 * so both depend on what SaveService holds at call time.
 */
package com.lanmevik.compexcoach.screens.bodyZones;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.model.BodyZone;

import java.util.List;

public final class BodyZonesViewModel extends ViewModel {
    private final int titleResId;
    private final int leftIconResId;
    private final MutableLiveData<List<BodyZone>> mBodyZones;
    /**
     * Same object as mBodyZones, typed as LiveData so callers can observe the list but cannot set
     * it.
     */
    private final LiveData<List<BodyZone>> bodyZones;
    private final DataService dataService;
    private final SaveService saveService;
    
    public final LiveData<List<BodyZone>> getBodyZones() {
        return bodyZones;
    }
    
    public final int getLeftIconResId() {
        return leftIconResId;
    }
    
    public final int getTitleResId() {
        return titleResId;
    }
    
    public final boolean isUsingRunner() {
        // Device id 13 is the runner
        return saveService.getDeviceId() == 13;
    }
    
    public final void loadBodyZones() {
        // Read on every call, so a device chosen after construction is used by the next load;
        // until the callback fires, the LiveData holds no value.
        int deviceId = saveService.getDeviceId();
        dataService.loadBodyZones(deviceId, bodyZones -> {
            // setValue must run on the main thread, so this callback has to be delivered there.
            mBodyZones.setValue(bodyZones);
            // The callback is a Kotlin function returning Unit, so Java code must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }
    
    public BodyZonesViewModel(DataService dataService, SaveService saveService) {
        super();
        this.dataService = dataService;
        this.saveService = saveService;
        this.titleResId = R.string.body_zones_title;
        this.leftIconResId = R.drawable.ic_top_navigation_home;
        this.mBodyZones = new MutableLiveData<>();
        this.bodyZones = mBodyZones;
    }
}
