/*
 * Models one dated session of a user objective: a done flag, optional maximum and medium
 * intensities, an optional comment, and its day, saved as objectiveDayId with the ObjectiveDay
 * attached afterwards through setObjectiveDay. The display helpers turn this state into text.
 * getFormattedDate picks a date pattern from the device locale, and getIntensityText joins the
 * intensity resource strings. getShareText combines the date, the translated objective name, the
 * workload from SessionCalculator.computeWorkload, the intensities and the comment. The done flag,
 * intensities, comment and attached day can change after construction, and equals and hashCode
 * read them, so changing one changes the hash code.
 */
package com.lanmevik.compexcoach.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.translation.StringResources;
import com.lanmevik.compexcoach.util.SessionCalculator;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * User objective session.
 */
public final class UserObjectiveSession {
    private final int id;
    private final Date date;
    private boolean done;
    private final int objectiveDayId;
    /**
     * May be null. computeWorkload handles that, but getObjectiveName, and therefore getShareText,
     * never return normally without it.
     * Attached from the catalogue; only objectiveDayId is saved.
     */
    private transient ObjectiveDay objectiveDay;
    private Integer maxIntensity;
    private Integer mediumIntensity;
    private String comment;

    public UserObjectiveSession(int id, Date date, boolean done, int objectiveDayId,
            ObjectiveDay objectiveDay, Integer maxIntensity,
            Integer mediumIntensity, String comment) {
        // date must not be null; every other reference parameter may be.
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.date = date;
        this.done = done;
        this.objectiveDayId = objectiveDayId;
        this.objectiveDay = objectiveDay;
        this.maxIntensity = maxIntensity;
        this.mediumIntensity = mediumIntensity;
        this.comment = comment;
    }

    // Constructor for Kotlin default arguments; set mask bits replace the matching argument.
    public UserObjectiveSession(int id, Date date, boolean done, int objectiveDayId,
            ObjectiveDay objectiveDay, Integer maxIntensity,
            Integer mediumIntensity, String comment, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask bits 4, 16, 32, 64 and 128 stand for done, objectiveDay, maxIntensity,
        // mediumIntensity and comment. done falls back to false and the others to null, while id,
        // date and objectiveDayId are always taken as given.
        this(id, date, (mask & 4) != 0 ? false : done, objectiveDayId, (mask & 16) != 0 ? null : objectiveDay,
                (mask & 32) != 0 ? null : maxIntensity,
                (mask & 64) != 0 ? null : mediumIntensity,
                (mask & 128) != 0 ? null : comment);
    }

    public final String getComment() {
        return comment;
    }

    @SuppressLint({"SimpleDateFormat"})
    public final String getFormattedDate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String format;
        // From API level N the first entry of the configuration's locale list decides; older
        // versions read the single configuration.locale field. Only an exact match with Locale.US
        // (en_US) gets month-first MM/dd/yyyy; any other locale, en_GB or plain en included, gets
        // day-first dd.MM.yyyy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            if (Intrinsics.areEqual(configuration.getLocales().get(0), Locale.US)) {
                // A new SimpleDateFormat is built on every call, so no formatter instance is
                // shared; it formats in the default time zone.
                format = new SimpleDateFormat("MM/dd/yyyy").format(this.date);
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"MM/dd/yyyy\").format(date)");
            } else {
                format = new SimpleDateFormat("dd.MM.yyyy").format(this.date);
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"dd.MM.yyyy\").format(date)");
            }
        } else {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            if (Intrinsics.areEqual(configuration.locale, Locale.US)) {
                format = new SimpleDateFormat("MM/dd/yyyy").format(this.date);
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"MM/dd/yyyy\").format(date)");
            } else {
                format = new SimpleDateFormat("dd.MM.yyyy").format(this.date);
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"dd.MM.yyyy\").format(date)");
            }
        }
        return format;
    }

    public final void setObjectiveDay(ObjectiveDay objectiveDay) {
        this.objectiveDay = objectiveDay;
    }

    public final void setMaxIntensity(Integer maxIntensity) {
        this.maxIntensity = maxIntensity;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setDone(boolean done) {
        this.done = done;
    }

    public final String getIntensityText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts empty, so a session with neither intensity returns an empty string.
        String intensityText = "";
        Number number = this.maxIntensity;
        if (number != null) {
            int intValue = number.intValue();
            // The max-intensity resource string is a format template that receives the int value
            // as its only argument.
            String string = context.getResources()
                    .getString(R.string.user_objective_sessions_max_intensity);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…e_sessions_max_intensity)");
            Object[] objArr = new Object[]{Integer.valueOf(intValue)};
            // Arrays.copyOf only copies the one-element argument array; String.format then fills
            // the template using the default locale.
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            intensityText = intensityText + format;
        }
        number = this.mediumIntensity;
        if (number != null) {
            int intValue = number.intValue();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(intensityText);
            // The separator is added only when the max part was written. Max 8 with medium 5 gives
            // the max text, then " - ", then the medium text, while medium 5 alone gives just the
            // medium text.
            stringBuilder.append(Intrinsics.areEqual(intensityText, "") ? "" : " - ");
            intensityText = stringBuilder.toString();
            String string = context.getResources()
                    .getString(R.string.user_objective_sessions_medium_intensity);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…essions_medium_intensity)");
            Object[] objArr = new Object[]{Integer.valueOf(intValue)};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            intensityText = intensityText + format;
        }
        return intensityText;
    }

    public final Date getDate() {
        return this.date;
    }

    public final void setMediumIntensity(Integer mediumIntensity) {
        this.mediumIntensity = mediumIntensity;
    }

    public final String getShareText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both templates are loaded up front: the plain one takes five arguments and the workload
        // one takes six, with the workload string third.
        String shareText = context.getResources().getString(R.string.user_objective_sessions_share);
        Intrinsics.checkNotNullExpressionValue(shareText, "context.resources.getStr…objective_sessions_share)");
        String shareTextWithWorkload = context.getResources()
                .getString(R.string.user_objective_sessions_share_with_workload_score);
        Intrinsics.checkNotNullExpressionValue(shareTextWithWorkload, "context.resources.getStr…hare_with_workload_score)");
        String date = getFormattedDate(context);
        // The name is a program title key or a day name; lookupTranslation maps it to a string
        // resource when one exists and otherwise returns it unchanged.
        String objectiveName = StringResources.lookupTranslation(getObjectiveName(), context);
        Number workload = SessionCalculator.computeWorkload(this);
        String workloadString;
        if (workload != null) {
            Object[] workloadArgs = new Object[]{Double.valueOf(workload.doubleValue())};
            // Rounds to two decimals in the default locale: a factor of 1500000 and medium
            // intensity 4 give 1.5 × 4 = 6.0, shown as 6.00, or as 6,00 in locales with a comma
            // separator.
            workloadString = String.format("%.2f", Arrays.copyOf(workloadArgs, workloadArgs.length));
            Intrinsics.checkNotNullExpressionValue(workloadString, "java.lang.String.format(this, *args)");
        } else {
            workloadString = null;
        }
        Integer num = this.maxIntensity;
        // Missing intensities and a missing comment become empty strings, so each template always
        // gets its full set of arguments.
        String maxIntensityString = "";
        if (num != null) {
            String value = String.valueOf(num.intValue());
            if (value != null) {
                maxIntensityString = value;
            }
        }
        num = this.mediumIntensity;
        String mediumIntensityString = "";
        if (num != null) {
            String value = String.valueOf(num.intValue());
            if (value != null) {
                mediumIntensityString = value;
            }
        }
        String commentText = this.comment;
        if (commentText == null) {
            commentText = "";
        }
        String format;
        // The workload template is used only when computeWorkload returned a value, which needs an
        // attached program with a workload factor and a medium intensity.
        if (workloadString != null) {
            Object[] objArr = new Object[]{date, objectiveName, workloadString, maxIntensityString,
                    mediumIntensityString, commentText};
            format = String.format(shareTextWithWorkload, Arrays.copyOf(objArr, objArr.length));
        } else {
            Object[] objArr = new Object[]{date, objectiveName, maxIntensityString, mediumIntensityString,
                    commentText};
            format = String.format(shareText, Arrays.copyOf(objArr, objArr.length));
        }
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        return format;
    }

    public final boolean isDone() {
        return done;
    }

    public final boolean component3() {
        return done;
    }

    public final int getObjectiveDayId() {
        return objectiveDayId;
    }

    public final int getId() {
        return id;
    }

    public final Integer getMaxIntensity() {
        return maxIntensity;
    }

    public final Integer getMediumIntensity() {
        return mediumIntensity;
    }

    /**
     * Prefers the program's title key when the attached day has a program, then the day's own
     * name, and returns an empty string only when the day has neither.
     */
    public final String getObjectiveName() {
        ObjectiveDay objectiveDay = this.objectiveDay;
        if (objectiveDay == null) {
            Intrinsics.throwNpe();
            // throwNpe raises a NullPointerException, so the throw null after it is never reached.
            throw null;
        }
        if (objectiveDay.getProgram() != null) {
            ObjectiveDay objectiveDay2 = this.objectiveDay;
            if (objectiveDay2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Program program = objectiveDay2.getProgram();
            if (program != null) {
                return program.getTitleKey();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        ObjectiveDay objectiveDay2 = this.objectiveDay;
        if (objectiveDay2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (objectiveDay2.getName() != null) {
            ObjectiveDay objectiveDay3 = this.objectiveDay;
            if (objectiveDay3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String name = objectiveDay3.getName();
            if (name != null) {
                return name;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        return "";
    }

    public final ObjectiveDay getObjectiveDay() {
        return this.objectiveDay;
    }

    /**
     * Compares all eight fields, including the mutable done flag, intensities, comment and
     * attached day, so toggling done makes an instance unequal to a copy taken before.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UserObjectiveSession) {
                UserObjectiveSession other = (UserObjectiveSession) object;
                if (this.id == other.id && Intrinsics.areEqual(this.date, other.date) && this.done == other.done
                        && this.objectiveDayId == other.objectiveDayId
                        && Intrinsics.areEqual(this.objectiveDay, other.objectiveDay)
                        && Intrinsics.areEqual(this.maxIntensity, other.maxIntensity)
                        && Intrinsics.areEqual(this.mediumIntensity, other.mediumIntensity)
                        && Intrinsics.areEqual(this.comment, other.comment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals in declaration order with a multiply-by-31 chain;
        // done adds 1 or 0, and each null reference adds 0.
        int result = Integer.hashCode(this.id) * 31;
        Date date = this.date;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        int doneHash = this.done ? 1 : 0;
        result = ((result + doneHash) * 31 + Integer.hashCode(this.objectiveDayId)) * 31;
        ObjectiveDay objectiveDay = this.objectiveDay;
        result = (result + (objectiveDay != null ? objectiveDay.hashCode() : 0)) * 31;
        Integer maxIntensity = this.maxIntensity;
        result = (result + (maxIntensity != null ? maxIntensity.hashCode() : 0)) * 31;
        Integer mediumIntensity = this.mediumIntensity;
        result = (result + (mediumIntensity != null ? mediumIntensity.hashCode() : 0)) * 31;
        String comment = this.comment;
        return result + (comment != null ? comment.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserObjectiveSession(id=" + this.id + ", date=" + this.date + ", done=" + this.done + ", objectiveDayId=" + this.objectiveDayId + ", objectiveDay=" + this.objectiveDay + ", maxIntensity=" + this.maxIntensity + ", mediumIntensity=" + this.mediumIntensity + ", comment=" + this.comment + ")";
    }
}
