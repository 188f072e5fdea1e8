package com.lanmevik.compexcoach.screens.base

/** BaseActivity.displayPopup with the button texts and actions named, the optional ones left out. */
fun BaseActivity<*>.displayPopup(
    title: String,
    message: String,
    confirmText: String,
    onConfirmClick: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    cancelText: String? = null,
    onCancelClick: (() -> Unit)? = null
) = displayPopup(title, message, confirmText, onConfirmClick, dismissText, onDismissClick, cancelText, onCancelClick)
