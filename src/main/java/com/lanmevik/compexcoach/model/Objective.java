/*
 * A catalogue objective filled by Gson, with its days attached afterwards by DataServiceImpl. Its
 * id lists drive the device, sport, category and body zone filters of loadObjectives.
 */
package com.lanmevik.compexcoach.model;

import java.util.List;

/**
 * An objective the user can plan. Its texts are translation keys; its days follow the order of
 * objectiveDayIds. A null sport or category means the objective has none.
 */
public final class Objective {
    private int id;
    private String titleKey;
    private String benefit;
    private String description;
    private int cycleDurationWeeks;
    private int sequencesPerWeek;
    private boolean showInfo;
    private Integer sportId;
    private Integer objectiveCategoryId;
    private List<Integer> bodyZoneIds;
    private List<Integer> deviceIds;
    private List<Integer> objectiveDayIds;
    // Attached from the objective day list by objectiveDayIds.
    private transient List<ObjectiveDay> days;

    public final int getId() {
        return id;
    }

    public final String getTitleKey() {
        return titleKey;
    }

    public final String getBenefit() {
        return benefit;
    }

    public final String getDescription() {
        return description;
    }

    public final int getCycleDurationWeeks() {
        return cycleDurationWeeks;
    }

    public final int getSequencesPerWeek() {
        return sequencesPerWeek;
    }

    public final boolean getShowInfo() {
        return showInfo;
    }

    /**
     * Null for an objective without a sport, and such an objective is never listed under any sport
     * by fetchSports.
     */
    public final Integer getSportId() {
        return sportId;
    }

    public final Integer getObjectiveCategoryId() {
        return objectiveCategoryId;
    }

    /**
     * A zone filter in loadObjectives keeps the objective when the zone id is in this list.
     */
    public final List<Integer> getBodyZoneIds() {
        return bodyZoneIds;
    }

    /**
     * Ids of the devices the objective is offered for.
     */
    public final List<Integer> getDeviceIds() {
        return deviceIds;
    }

    public final List<Integer> getObjectiveDayIds() {
        return objectiveDayIds;
    }

    /**
     * Null until DataServiceImpl links it; then it holds one entry per id in objectiveDayIds, the
     * same ObjectiveDay objects that loadObjectiveDay hands out.
     */
    public final List<ObjectiveDay> getDays() {
        return days;
    }

    public final void setDays(List<ObjectiveDay> days) {
        this.days = days;
    }
}
