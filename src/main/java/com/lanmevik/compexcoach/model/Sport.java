/*
 * A catalogue sport filled by Gson; objectives point at it through sportId.
 */
package com.lanmevik.compexcoach.model;

/**
 * A sport that objectives prepare for.
 */
public final class Sport {
    private int id;
    private String labelKey;

    public final int getId() {
        return id;
    }

    public final String getLabelKey() {
        return labelKey;
    }
}
