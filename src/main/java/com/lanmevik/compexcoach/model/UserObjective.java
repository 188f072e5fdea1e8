/*
 * Holds one user objective as an ordered list of sessions, plus the catalogue objective id and an
 * optionally attached Objective, and derives progress figures from those sessions. Completion
 * percent, the all-done check and the first and next session dates each walk the same list in its
 * stored order. The two date helpers delegate the formatting to
 * UserObjectiveSession.getFormattedDate. The objective is attached after construction through
 * setObjective, and equals and hashCode include it, so the same data compares unequal before and
 * after it is attached.
 */
package com.lanmevik.compexcoach.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A user's objective with its sessions.
 */
public final class UserObjective {
    private final int id;
    private final List<UserObjectiveSession> sessions;
    private final int objectiveId;
    // Attached from the catalogue; only objectiveId is saved.
    private transient Objective objective;

    public UserObjective(int id, List<UserObjectiveSession> sessions, int objectiveId,
            Objective objective) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        this.id = id;
        this.sessions = sessions;
        this.objectiveId = objectiveId;
        this.objective = objective;
    }

    // Constructor for Kotlin default arguments; bit 8 of the mask leaves the objective null.
    public UserObjective(int id, List list, int objectiveId, Objective objective,
            int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bit 8 is read; id, list and objectiveId are always passed through as given.
        this(id, list, objectiveId, (mask & 8) != 0 ? null : objective);
    }

    public final int getCompletionPercent() {
        double total = sessions.size();
        Collection doneSessions = new ArrayList();
        for (UserObjectiveSession session : sessions) {
            if (session.isDone()) {
                doneSessions.add(session);
            }
        }
        // Counts the done sessions, divides by the total as a double and truncates: 3 done of 8
        // gives 37.5, returned as 37. An empty list gives 0 / 0.0 = NaN, which the int cast turns
        // into 0.
        return (int) (doneSessions.size() / total * 100);
    }

    public final String getFirstSessionDate(Context context) {
        String date = "";
        Intrinsics.checkNotNullParameter(context, "context");
        // Takes the first session in list order, not the earliest date; an empty list or a null
        // formatted date yields an empty string.
        UserObjectiveSession firstSession = kotlin.collections.CollectionsKt.firstOrNull(this.sessions);
        if (firstSession != null) {
            String formatted = firstSession.getFormattedDate(context);
            if (formatted != null) {
                date = formatted;
            }
        }
        return date;
    }

    public final void setObjective(Objective objective) {
        this.objective = objective;
    }

    public final int component1() {
        return id;
    }

    public final int getId() {
        return id;
    }

    public final String getNextSessionDate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Iterator iterator = sessions.iterator();
        Object firstOrNull = null;
        // Finds the first session in list order that is not done; when every session is done, or
        // the list is empty, the result is an empty string.
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!((UserObjectiveSession) element).isDone()) {
                    firstOrNull = element;
                    break;
                }
            } else {
                break;
            }
        }
        UserObjectiveSession nextSession = (UserObjectiveSession) firstOrNull;
        String date = "";
        if (nextSession != null) {
            String formatted = nextSession.getFormattedDate(context);
            if (formatted != null) {
                date = formatted;
            }
        }
        return date;
    }

    public final Objective getObjective() {
        return this.objective;
    }

    public final int getObjectiveId() {
        return this.objectiveId;
    }

    public final List<UserObjectiveSession> getSessions() {
        return this.sessions;
    }

    public final boolean areAllSessionsDone() {
        List<UserObjectiveSession> sessions = this.sessions;
        boolean allDone = true;
        // An empty list counts as all done, so an objective with no sessions reports true here
        // while getCompletionPercent reports 0.
        if ((sessions instanceof Collection) && sessions.isEmpty()) {
            return allDone;
        }
        for (UserObjectiveSession session : sessions) {
            if (!session.isDone()) {
                allDone = false;
                break;
            }
        }
        return allDone;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return equal;
        }
        boolean condition;
        if (object instanceof UserObjective) {
            UserObjective userObjective = (UserObjective) object;
            if (this.id == userObjective.id) {
                condition = equal;
            } else {
                condition = false;
            }
            // Equal only when id, sessions, objectiveId and the attached objective all match; the
            // sessions compare through the list's own equals.
            if (condition && Intrinsics.areEqual(this.sessions, userObjective.sessions)) {
                if (this.objectiveId == userObjective.objectiveId) {
                    condition = equal;
                } else {
                    condition = false;
                }
                if (condition && Intrinsics.areEqual(this.objective, userObjective.objective)) {
                    return equal;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with a multiply-by-31 chain, using 0 for a null
        // objective.
        int result = Integer.hashCode(this.id) * 31;
        List<UserObjectiveSession> list = this.sessions;
        int hash = 0;
        if (list != null) {
            hash = list.hashCode();
        }
        result = (((result + hash) * 31) + Integer.hashCode(this.objectiveId)) * 31;
        Objective objective = this.objective;
        hash = 0;
        if (objective != null) {
            hash = objective.hashCode();
        }
        return result + hash;
    }

    @Override
    public String toString() {
        return "UserObjective(id=" + this.id + ", sessions=" + this.sessions + ", objectiveId="
                + this.objectiveId + ", objective=" + this.objective + ")";
    }
}
