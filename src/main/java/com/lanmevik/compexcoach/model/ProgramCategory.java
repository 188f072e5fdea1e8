/*
 * A catalogue program category filled by Gson; a device lists it only while one of the device's
 * programs names this id.
 */
package com.lanmevik.compexcoach.model;

/**
 * A group of programs.
 */
public final class ProgramCategory {
    private int id;
    private String title;

    public final int getId() {
        return id;
    }

    /**
     * Translation key of the category's title.
     */
    public final String getTitle() {
        return title;
    }
}
