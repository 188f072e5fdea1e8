/*
 * A catalogue objective category filled by Gson; objectives name it through objectiveCategoryId.
 */
package com.lanmevik.compexcoach.model;

/**
 * A category of objectives.
 */
public final class ObjectiveCategory {
    private int id;
    private String labelKey;

    public final int getId() {
        return id;
    }

    public final String getLabelKey() {
        return labelKey;
    }
}
