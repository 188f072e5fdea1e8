/*
 * A catalogue device category filled by Gson; each device names one through its categoryId, which
 * must match an id here.
 */
package com.lanmevik.compexcoach.model;

/**
 * A group of devices on the device selection screen.
 */
public final class DeviceCategory {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    /**
     * Translation key of the category's name.
     */
    public final String getName() {
        return name;
    }
}
