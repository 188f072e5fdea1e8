/*
 * Loads the data for the electrode placements screen in two steps driven by the view: first the
 * device whose id is in the save service, then one body zone's placements for that same id. Each
 * step publishes its result through its own LiveData, exposed read-only. The title and back icon
 * are fixed resources that the view reads directly.
 */
package com.lanmevik.compexcoach.screens.electrodePlacements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.ElectrodePlacement;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * State for the electrode placements of a body zone: the saved device first, then the zone's
 * placements for that device.
 */
public final class ElectrodePlacementsViewModel extends ViewModel {
    private final DataService dataService;
    private final SaveService saveService;
    private final MutableLiveData<Device> mDevice = new MutableLiveData<>();
    /**
     * Read-only view of mDevice, so only this class can publish the device.
     */
    private final LiveData<Device> device = mDevice;
    private final MutableLiveData<List<ElectrodePlacement>> mElectrodePlacements = new MutableLiveData<>();
    private final LiveData<List<ElectrodePlacement>> electrodePlacements = mElectrodePlacements;
    /**
     * The same for every instance; only the getter below exposes it.
     */
    private final int titleResId = R.string.program_electrode_placements;
    private final int iconResId = R.drawable.ic_top_navigation_back;

    public ElectrodePlacementsViewModel(DataService dataService, SaveService saveService) {
        this.dataService = dataService;
        this.saveService = saveService;
    }

    /**
     * Loads the saved device; its observer then asks for the zone's placements.
     */
    public final void loadPlacements() {
        // The device id is read from the save service at call time, so an id saved later is picked
        // up on the next load.
        dataService.loadDevice(saveService.getDeviceId(), new Function1<Device, Unit>() {
            @Override
            public Unit invoke(Device loadedDevice) {
                // setValue must run on the main thread, and it notifies active observers at once.
                mDevice.setValue(loadedDevice);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Does not wait for the device: it reads the device id from the save service again, so both
     * calls use the same id only if it has not changed in between.
     */
    public final void loadForBodyZone(int bodyZoneId) {
        dataService.loadElectrodePlacements(bodyZoneId, saveService.getDeviceId(), new Function1<List<ElectrodePlacement>, Unit>() {
            @Override
            public Unit invoke(List<ElectrodePlacement> placements) {
                // Each call replaces the whole list, so observers only ever see the latest zone's
                // placements.
                mElectrodePlacements.setValue(placements);
                return Unit.INSTANCE;
            }
        });
    }

    public final LiveData<Device> getDevice() {
        return device;
    }

    public final LiveData<List<ElectrodePlacement>> getElectrodePlacements() {
        return electrodePlacements;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public final int getIconResId() {
        return iconResId;
    }
}
