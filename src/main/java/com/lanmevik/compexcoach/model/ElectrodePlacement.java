/*
 * A catalogue electrode placement filled by Gson. Its image is chosen from four names by the two
 * device image flags. DataServiceImpl links its optional partner from the same placement list.
 */
package com.lanmevik.compexcoach.model;

import android.content.Context;

import java.util.List;

/**
 * Where the electrodes go, on which body zones, and, optionally, the placement used with it.
 */
public final class ElectrodePlacement {
    private int id;
    /**
     * Four drawable names, for the device image flags (first, second): (false, false),
     * (false, true), (true, false), (true, true).
     */
    private List<String> images;
    private List<Integer> bodyZoneIds;
    private Integer secondPlacementId;
    // Attached from the placement list by secondPlacementId.
    private transient ElectrodePlacement secondPlacement;

    public final int getId() {
        return id;
    }

    /**
     * The image drawn for a device with the given image flags.
     */
    public final int getImageResource(Context context, boolean first, boolean second) {
        // The flags form a two-bit index, with first as the high bit. Example: first true and
        // second false give 2 + 0 = 2, the third name.
        String image = images.get((first ? 2 : 0) + (second ? 1 : 0));
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }

    public final List<Integer> getBodyZoneIds() {
        return bodyZoneIds;
    }

    public final Integer getSecondPlacementId() {
        return secondPlacementId;
    }

    /**
     * Null when secondPlacementId is null or names no placement.
     */
    public final ElectrodePlacement getSecondPlacement() {
        return secondPlacement;
    }

    public final void setSecondPlacement(ElectrodePlacement secondPlacement) {
        this.secondPlacement = secondPlacement;
    }
}
