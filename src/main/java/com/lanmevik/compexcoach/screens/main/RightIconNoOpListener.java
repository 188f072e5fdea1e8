/*
 * Supplies one shared, stateless click function for the right icon; invoke ignores the view and
 * returns Unit, so the activity can replace an earlier handler without allocating anything.
 */
package com.lanmevik.compexcoach.screens.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action that does nothing; resets the toolbar's right icon.
 */
final class RightIconNoOpListener implements Function1<android.view.View, Unit> {
    public static final com.lanmevik.compexcoach.screens.main.RightIconNoOpListener INSTANCE = new RightIconNoOpListener();
    
    @java.lang.Override()
    public final Unit invoke(@org.jetbrains.annotations.NotNull()
    android.view.View it) {
        return Unit.INSTANCE;
    }
    
    RightIconNoOpListener() {
        super();
    }
}
