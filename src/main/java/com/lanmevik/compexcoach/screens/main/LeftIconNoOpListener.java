/*
 * Supplies one shared, stateless click function whose invoke ignores the view and returns Unit, so
 * the activity can replace an earlier left-icon handler without allocating anything.
 */
package com.lanmevik.compexcoach.screens.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action that does nothing; resets the toolbar's left icon.
 */
final class LeftIconNoOpListener implements Function1<android.view.View, Unit> {
    public static final com.lanmevik.compexcoach.screens.main.LeftIconNoOpListener INSTANCE = new LeftIconNoOpListener();
    
    @java.lang.Override()
    public final Unit invoke(@org.jetbrains.annotations.NotNull()
    android.view.View it) {
        return Unit.INSTANCE;
    }
    
    LeftIconNoOpListener() {
        super();
    }
}
