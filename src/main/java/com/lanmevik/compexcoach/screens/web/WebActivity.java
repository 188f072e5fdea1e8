/*
 * Loads a web page into the screen's WebView. load() hands the intent's "url" extra to
 * WebViewModel, and the observer set in bindValues passes each value to WebView.loadUrl.
 */
package com.lanmevik.compexcoach.screens.web;

import android.webkit.WebView;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.ViewIds;
import com.lanmevik.compexcoach.screens.base.BaseActivity;

/**
 * Shows the web page whose address the opening intent carries under "url".
 */
public final class WebActivity extends BaseActivity<WebViewModel> {

    public WebActivity() {
        super(WebViewModel.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_web;
    }

    @Override
    protected void bindValues() {
        super.bindValues();
        // LiveData gives its current value to an observer when that observer becomes active. The
        // page therefore loads whether load() runs before or after this observer is added.
        getViewModel().getUrl().observe(this, url -> ((WebView) findViewById(ViewIds.webView)).loadUrl(url));
    }

    @Override
    protected void load() {
        super.load();
        getViewModel().loadUrl(getIntent().getStringExtra("url"));
    }
}
