/*
 * Derives a session's workload score from the workload factor of its attached program and its
 * medium intensity; the maximum intensity plays no part.
 */
package com.lanmevik.compexcoach.util;

import com.lanmevik.compexcoach.model.ObjectiveDay;
import com.lanmevik.compexcoach.model.Program;
import com.lanmevik.compexcoach.model.UserObjectiveSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper to compute workload scores based on user objective sessions.
 */
public final class SessionCalculator {
    private SessionCalculator() {
    }

    @SuppressWarnings("MagicNumber")
    public static Double computeWorkload(UserObjectiveSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        Double workload = null;
        ObjectiveDay objectiveDay = session.getObjectiveDay();
        Program program = objectiveDay != null ? objectiveDay.getProgram() : null;
        Integer intensity = session.getMediumIntensity();
        // Any missing link (day, program, medium intensity or factor) yields null. A factor of
        // 2500000 with intensity 4 gives 2.5 × 4 = 10.0.
        if (program != null && intensity != null) {
            Integer factor = program.getWorkloadFactor();
            if (factor != null) {
                // program factor (in millionths) times the session's medium intensity
                workload = factor * 1e-6 * intensity;
            }
        }
        return workload;
    }
}
