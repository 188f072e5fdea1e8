/*
 * Starts the web screen with a url extra and checks, through the WebView's shadow, that exactly
 * that url was loaded.
 */
package com.lanmevik.compexcoach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanmevik.compexcoach.screens.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J16: the web screen shows the URL its intent gives. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void webActivityShowsTheUrlOfItsIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://www.example.com/warranty");
        // setup takes the activity through create, start and resume; idling then runs anything it
        // posted before the shadow is read.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        WebView webView = web.findViewById(ViewIds.webView);
        // getLastLoadedUrl reports the url of the WebView's most recent loadUrl call.
        assertEquals("https://www.example.com/warranty", shadowOf(webView).getLastLoadedUrl());
    }
}
