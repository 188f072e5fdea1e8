/*
 * A catalogue rule filled by Gson. getRules lists it for each device whose id is in deviceIds, and
 * getRule finds it by id whatever the device.
 */
package com.lanmevik.compexcoach.model;

import java.util.List;

/**
 * A rule of use: a description, or, without one, a video whose URL key translates to the link.
 */
public final class Rule {
    private int id;
    private String title;
    private String description;
    private String videoUrl;
    private List<Integer> deviceIds;

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Ids of the devices the rule applies to.
     */
    public final List<Integer> getDeviceIds() {
        return deviceIds;
    }
}
