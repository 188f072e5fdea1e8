/*
 * Backs the device-selection screen. loadDevices records the mode, asks the data service for
 * devices, keeps only those whose United States program flag matches the saved one, and posts them
 * to the devices LiveData. didSelectDevice sends each tap to one of the one-shot events. Id 10
 * opens the older-device popup. In SETTINGS mode the id is held and the change popup is shown.
 * Otherwise the id is saved and the video screen opens. didValidateDeviceChange completes a
 * SETTINGS selection by saving the held id, clearing user objectives and opening the objectives
 * screen.
 */
package com.lanmevik.compexcoach.screens.devices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DevicesViewModel extends ViewModel {

    /**
     * Chosen by the caller of loadDevices; it decides whether a selection is saved at once or held
     * until the user confirms.
     */
    public enum DevicesMode {
        APPLICATION_START,
        SETTINGS
    }

    private final DataService dataService;
    private final SaveService saveService;

    /**
     * Stays APPLICATION_START until loadDevices is called, so a selection made before loading is
     * saved immediately.
     */
    private DevicesMode mDeviceMode;
    /**
     * Pending id from the last SETTINGS selection; it keeps the int default 0 until such a
     * selection happens, and didValidateDeviceChange reads it.
     */
    private int mDeviceId;
    private final MutableLiveData<List<Device>> mDevices;
    /**
     * Read-only view of mDevices handed to observers, so only this class posts values.
     */
    private final LiveData<List<Device>> devices;
    private final int leftIconResId;
    private final int titleResId;
    /**
     * Data-free signals (Unit) fired through call(), one per user action or navigation step.
     */
    private final SingleLiveEvent<Unit> displayChangeDevicePopup;
    private final SingleLiveEvent<Unit> displayOlderDevicePopup;
    private final SingleLiveEvent<Unit> navigateToVideoActivity;
    private final SingleLiveEvent<Unit> navigateToUserObjectivesFragment;

    public DevicesViewModel(DataService dataService, SaveService saveService) {
        super();
        // inject by dagger
        this.dataService = dataService;
        this.saveService = saveService;

        mDeviceMode = DevicesMode.APPLICATION_START;

        mDevices = new MutableLiveData<>();
        leftIconResId = R.drawable.ic_top_navigation_back;
        titleResId = R.string.devices_select_your_device;
        devices = mDevices;
        displayChangeDevicePopup = new SingleLiveEvent<>();
        displayOlderDevicePopup = new SingleLiveEvent<>();
        navigateToVideoActivity = new SingleLiveEvent<>();
        navigateToUserObjectivesFragment = new SingleLiveEvent<>();
    }

    /**
     * Handle user's selection of the device
     *
     * @param deviceId id of the selected device
     */
    public final void didSelectDevice(int deviceId) {
        SingleLiveEvent<Unit> nextEvent;

        // This check comes before the mode check, so id 10 is never saved or held, in either mode.
        if (deviceId == 10) {
            nextEvent = this.displayOlderDevicePopup;
        } else if (mDeviceMode == DevicesMode.SETTINGS) {
            mDeviceId = deviceId;
            nextEvent = this.displayChangeDevicePopup;
        } else {
            saveService.setDeviceId(deviceId);
            nextEvent = this.navigateToVideoActivity;
        }

        // Each call fires exactly one of the three events chosen above.
        nextEvent.call();
    }

    /**
     * Load device list with proper filter of devices
     *
     * @param deviceMode DevicesMode - it is required to identify source of the call
     */
    public final void loadDevices(DevicesMode deviceMode) {
        // Set synchronously before the fetch, so didSelectDevice uses the new mode even while the
        // device list is still loading.
        mDeviceMode = deviceMode;

        // The callback receives an untyped list and casts it to List<Device> unchecked.
        dataService.fetchDevices(new Function1() {
            public Object invoke(Object o) {
                filterDevices((List) o);
                return Unit.INSTANCE;
            }

            // keeps only the devices matching the value held by the save service
            private final void filterDevices(List<Device> devices) {
                MutableLiveData<List<Device>> target = mDevices;
                List<Device> filtered = new ArrayList<>();
                Iterator<Device> iterator = devices.iterator();

                while (iterator.hasNext()) {
                    Device device = iterator.next();

                    // For example, with the saved flag true, devices flagged true are kept and
                    // devices flagged false are dropped; an empty input list posts an empty list.
                    if (device.isUnitedStatesProgram() == saveService.isUnitedStatesProgram()) {
                        filtered.add(device);
                    }
                }

                // postValue may be called off the main thread, and observers receive the list
                // later on the main thread.
                target.postValue(filtered);
            }
        });
    }

    /**
     * Handle user's confirmation to change device
     */
    public final void didValidateDeviceChange() {
        // Saves the id held by the last SETTINGS selection; if no such selection came first,
        // mDeviceId is still 0.
        saveService.setDeviceId(mDeviceId);
        // Saved objectives are replaced with an empty list, so getAllSessions returns an empty
        // list afterwards.
        saveService.saveUserObjectives(CollectionsKt.emptyList());
        this.navigateToUserObjectivesFragment.call();
    }

    /**
     * Return all sessions belongs to user objectives
     *
     * @return list of sessions
     */
    public final List<UserObjectiveSession> getAllSessions() {
        // Flattens the sessions of every saved objective in stored order into a new list; with no
        // objectives the result is empty.
        List<UserObjectiveSession> sessions = new ArrayList<>();

        for (UserObjective objective : saveService.getUserObjectives()) {
            CollectionsKt.addAll(sessions, objective.getSessions());
        }

        return sessions;
    }

    public final LiveData<List<Device>> getDevices() {
        return this.devices;
    }

    public final SingleLiveEvent<Unit> getDisplayOlderDevicePopup() {
        return this.displayOlderDevicePopup;
    }

    public final SingleLiveEvent<Unit> getDisplayChangeDevicePopup() {
        return this.displayChangeDevicePopup;
    }

    public final int getLeftIconResId() {
        return this.leftIconResId;
    }

    public final SingleLiveEvent<Unit> getNavigateToVideoActivity() {
        return this.navigateToVideoActivity;
    }

    public final SingleLiveEvent<Unit> getNavigateToUserObjectivesFragment() {
        return this.navigateToUserObjectivesFragment;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
