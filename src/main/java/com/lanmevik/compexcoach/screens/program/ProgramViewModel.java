/*
 * Loads the saved device and one program through DataService and derives two display flags from
 * the pair. loadDevice must finish before a program result arrives, because ProgramCallback calls
 * loadButtonDisplay, which reads the device LiveData value. The callbacks reject null results and
 * write the private MutableLiveData fields, and the screen observes their read-only views.
 * ProgramRules.isRestricted, given the device and program, drives both flags.
 */
package com.lanmevik.compexcoach.screens.program;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.Program;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.util.ProgramRules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

/**
 * Exposes the saved device, one program, and two flags that control how the
 * program's usages are shown.
 */
public final class ProgramViewModel extends ViewModel {

    private final MutableLiveData<Device> mDevice = new MutableLiveData<>();
    private final MutableLiveData<Program> mProgram = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowMoreUsageButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowTwoUsages = new MutableLiveData<>();
    private final DataService dataService;
    /**
     * Each public LiveData is the same object as its private MutableLiveData, exposed under the
     * read-only type.
     */
    private final LiveData<Device> device = mDevice;
    private final int leftIconResId = R.drawable.ic_top_navigation_back;
    private final LiveData<Program> program = mProgram;
    private final LiveData<Boolean> showMoreUsageButton = mShowMoreUsageButton;
    private final LiveData<Boolean> showTwoUsages = mShowTwoUsages;
    private final SaveService saveService;

    public ProgramViewModel(DataService dataService, SaveService saveService) {
        super();
        this.dataService = dataService;
        this.saveService = saveService;
    }

    public LiveData<Device> getDevice() {
        return device;
    }

    public int getLeftIconResId() {
        return leftIconResId;
    }

    public LiveData<Program> getProgram() {
        return program;
    }

    public LiveData<Boolean> getShowMoreUsageButton() {
        return showMoreUsageButton;
    }

    public LiveData<Boolean> getShowTwoUsages() {
        return showTwoUsages;
    }

    // Expects the device to be loaded already; throws a NullPointerException when it is not.
    private void loadButtonDisplay(Program program) {
        boolean showMoreButton = false;
        if (program != null) {
            Device value = device.getValue();
            if (value == null) {
                throw new NullPointerException();
            }
            // showTwoUsages is exactly the restriction result, while the more-usages button needs
            // more than one usage and a false restriction result from the second check.
            mShowTwoUsages.setValue(Boolean.valueOf(ProgramRules.isRestricted(value, program)));
            Collection<?> usages = program.getUsages();
            if (usages == null) {
                throw new NullPointerException();
            }
            // Example: 3 usages on an unrestricted pair give showTwoUsages false and the button
            // true; 1 usage unrestricted gives false and false; a restricted result sets
            // showTwoUsages true and leaves the button false.
            if (usages.size() > 1) {
                Device value2 = device.getValue();
                if (value2 == null) {
                    throw new NullPointerException();
                }
                if (!ProgramRules.isRestricted(value2, program)) {
                    showMoreButton = true;
                }
            }
            mShowMoreUsageButton.setValue(Boolean.valueOf(showMoreButton));
        } else {
            mShowTwoUsages.setValue(Boolean.FALSE);
            mShowMoreUsageButton.setValue(Boolean.FALSE);
        }
    }

    public void loadDevice() {
        int deviceId = saveService.getDeviceId();
        // With a device id of 0 or below no device is requested, so device stays null and a later
        // program load throws in loadButtonDisplay.
        if (deviceId > 0) {
            dataService.loadDevice(deviceId, new DeviceCallback());
        }
    }

    public void loadProgram(int id) {
        // Each call starts a new request; the result arrives through ProgramCallback, which sets
        // the flags before the program itself.
        dataService.loadProgram(id, new ProgramCallback());
    }

    /**
     * Called by DataService with the loaded device; rejects null and publishes it, which is the
     * value loadButtonDisplay later reads.
     */
    private final class DeviceCallback extends Lambda<Unit> implements Function1<Device, Unit> {
        public DeviceCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Device device) {
            postDevice(device);
            return Unit.INSTANCE;
        }

        public final void postDevice(Device device) {
            Intrinsics.checkNotNullParameter(device, "device");
            mDevice.setValue(device);
        }
    }

    private final class ProgramCallback extends Lambda<Unit> implements Function1<Program, Unit> {
        public ProgramCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Program program) {
            onProgramLoaded(program);
            return Unit.INSTANCE;
        }

        public final void onProgramLoaded(Program program) {
            Intrinsics.checkNotNullParameter(program, "program");
            // The flags are set first so an observer reacting to the new program already sees
            // matching flag values; if the device is not loaded yet this throws and the program is
            // never published.
            ProgramViewModel.this.loadButtonDisplay(program);
            mProgram.setValue(program);
        }
    }
}
