package com.lanmevik.compexcoach.screens.base;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for the positive button of displayPopup: it closes the dialog, then runs the
 * supplied callback if one was given.
 */
final class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    final Function0<Unit> listener;

    PositiveButtonClickListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the callback runs with the dialog already closing; the which
        // argument is ignored.
        dialog.dismiss();
        if (listener != null) {
            listener.invoke();
        }
    }
}
