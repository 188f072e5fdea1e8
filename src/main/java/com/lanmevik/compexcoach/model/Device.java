/*
 * A catalogue device, filled by Gson, plus its category, which DataServiceImpl attaches after
 * parsing. Its image is found by name at runtime. Its two flags line up with the first and second
 * arguments of ElectrodePlacement.getImageResource.
 */
package com.lanmevik.compexcoach.model;

import android.content.Context;

/**
 * A stimulation device. Its two image flags pick the electrode placement images; the second one
 * is also the United States programme flag.
 */
public final class Device {
    private int id;
    private String name;
    private String image;
    private int categoryId;
    private boolean firstImageFlag;
    private boolean unitedStatesProgram;
    private boolean fullAccess;
    private boolean charts;
    private boolean customFields;
    // Attached from the category list by categoryId.
    private transient DeviceCategory category;

    public final int getId() {
        return id;
    }

    /**
     * Translation key of the device's name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Drawable named by the image field.
     */
    public final int getImageResource(Context context) {
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }

    public final int getCategoryId() {
        return categoryId;
    }

    /**
     * Null until DataServiceImpl links it, because Gson skips transient fields and parsing alone
     * leaves it unset.
     */
    public final DeviceCategory getCategory() {
        return category;
    }

    /**
     * Called once for each device while the device list is built.
     */
    public final void setCategory(DeviceCategory category) {
        this.category = category;
    }

    /**
     * First image flag.
     */
    public final boolean getFirstImageFlag() {
        return firstImageFlag;
    }

    /**
     * Second image flag: true for a device of the United States programme.
     */
    public final boolean isUnitedStatesProgram() {
        return unitedStatesProgram;
    }

    public final boolean hasFullAccess() {
        return fullAccess;
    }

    public final boolean hasCharts() {
        return charts;
    }

    /**
     * Whether the max and average intensity fields can be shown when recording a session.
     */
    public final boolean supportsCustomFields() {
        return customFields;
    }
}
