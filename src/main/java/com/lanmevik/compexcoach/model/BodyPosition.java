/*
 * A catalogue body position, filled by Gson, whose picture is looked up by name at runtime.
 */
package com.lanmevik.compexcoach.model;

import android.content.Context;

/**
 * How the body is placed while a program runs.
 */
public final class BodyPosition {
    private int id;
    private String image;

    public final int getId() {
        return id;
    }

    /**
     * Drawable named by the image field.
     */
    public final int getImageResource(Context context) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(image, "drawable", context.getPackageName());
    }
}
