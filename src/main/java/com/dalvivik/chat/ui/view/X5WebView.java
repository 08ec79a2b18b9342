/*
 * Only the attribute constructor exists, so instances come from layout inflation or from callers
 * passing attrs.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser view of WebActivity: JavaScript on, and links open inside it.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Without a client, followed links would open in another app.
        setWebViewClient(new WebViewClient());
    }
}
