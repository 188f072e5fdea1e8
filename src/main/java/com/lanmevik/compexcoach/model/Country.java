/*
 * A catalogue country, filled by Gson from JSON keys named like its fields, so renaming a field
 * stops that value from being read.
 */
package com.lanmevik.compexcoach.model;

/**
 * A country offered at first launch. Its flag tells whether the United States programme applies.
 */
public final class Country {
    private int id;
    private String name;
    private boolean unitedStatesProgram;

    public final int getId() {
        return id;
    }

    /**
     * Translation key of the country's name.
     */
    public final String getName() {
        return name;
    }

    public final boolean isUnitedStatesProgram() {
        return unitedStatesProgram;
    }
}
