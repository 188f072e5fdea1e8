/*
 * Adapts a Kotlin one-argument function to Android's click listener, handing each clicked view
 * straight to the stored function and discarding its Unit result.
 */
package com.lanmevik.compexcoach.screens.main;

final class ClickListenerAdapter implements android.view.View.OnClickListener {
    private final kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> action;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        action.invoke(it);
    }
    
    ClickListenerAdapter(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> action) {
        super();
        this.action = action;
    }
}
