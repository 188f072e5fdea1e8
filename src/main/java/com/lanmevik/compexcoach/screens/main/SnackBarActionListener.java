/*
 * Bridges a Kotlin function to View.OnClickListener for Snackbar.setAction: it keeps the function
 * given at construction and calls it on each click, ignoring the Unit result.
 */
package com.lanmevik.compexcoach.screens.main;

/**
 * Runs the snack bar's button action with the clicked view.
 */
final class SnackBarActionListener implements android.view.View.OnClickListener {
    private final kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> action;
    
    SnackBarActionListener(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> action) {
        super();
        this.action = action;
    }
    
    @java.lang.Override()
    public final void onClick(android.view.View view) {
        action.invoke(view);
    }
}
