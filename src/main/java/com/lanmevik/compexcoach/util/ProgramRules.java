package com.lanmevik.compexcoach.util;

import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.Program;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramRules {
    private ProgramRules() {
    }

    /**
     * && binds tighter than ||, so the full-access check applies to program 21 alone; programs 9
     * and 63 ignore the device.
     */
    public static boolean isRestricted(Device device, Program program) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(program, "program");
        // Programs 9 and 63 are always restricted, 21 only when the device lacks full access.
        return program.getId() == 9 || program.getId() == 21 && !device.hasFullAccess() || program.getId() == 63;
    }
}
