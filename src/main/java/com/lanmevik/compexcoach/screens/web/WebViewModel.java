/*
 * Holds WebActivity's address as LiveData, so the WebView follows each new value.
 */
package com.lanmevik.compexcoach.screens.web;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The page to show; set from the intent that opened the screen.
 */
public final class WebViewModel extends ViewModel {

    private final MutableLiveData<String> url = new MutableLiveData<>();

    public final LiveData<String> getUrl() {
        return this.url;
    }

    public final void loadUrl(String url) {
        // Must run on the main thread. Every call notifies active observers even if the value is
        // unchanged, so the same address set twice is loaded twice.
        this.url.setValue(url);
    }
}
