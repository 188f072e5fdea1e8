/*
 * A catalogue body zone filled by Gson; objectives and electrode placements refer to it by its id.
 */
package com.lanmevik.compexcoach.model;

/**
 * A body zone. Its name, body_zone.&lt;area&gt;, matches a tap area of the body image and is also
 * its translation key.
 */
public final class BodyZone {
    private int id;
    private String name;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
