/*
 * A catalogue objective day filled by Gson. After parsing, DataServiceImpl links its program by
 * programId and its own usages by usageIds. A saved session finds its day through
 * loadObjectiveDay, with the id kept in the session.
 */
package com.lanmevik.compexcoach.model;

import java.util.List;

/**
 * One day of an objective: a program, or the day's own name and description. Its own usages, when
 * it has any, replace the program's.
 */
public final class ObjectiveDay {
    private int id;
    private int day;
    private Integer programId;
    private String name;
    private String description;
    private List<Integer> usageIds;
    private boolean customFieldMax;
    private boolean customFieldAvg;
    // Attached from their lists by programId and usageIds.
    private transient Program program;
    private transient List<Usage> usages;

    /**
     * The day's id, which a user's session keeps as its objectiveDayId.
     */
    public final int getId() {
        return id;
    }

    /**
     * Day number within the objective, counted from 1.
     */
    public final int getDay() {
        return day;
    }

    public final Integer getProgramId() {
        return programId;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final List<Integer> getUsageIds() {
        return usageIds;
    }

    public final boolean hasCustomFieldMax() {
        return customFieldMax;
    }

    public final boolean hasCustomFieldAvg() {
        return customFieldAvg;
    }

    /**
     * Null when programId is null or matches no program in the catalogue.
     */
    public final Program getProgram() {
        return program;
    }

    public final void setProgram(Program program) {
        this.program = program;
    }

    /**
     * The day's own usages; empty when it has none.
     */
    public final List<Usage> getUsages() {
        return usages;
    }

    /**
     * Set once when the day list is built; a null usageIds becomes an empty list, never null.
     */
    public final void setUsages(List<Usage> usages) {
        this.usages = usages;
    }
}
