/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a small replacement written for this project
 * from the app's calls (WebActivity): BridgeWebView is a plain WebView and BridgeWebViewClient a
 * WebViewClient bound to it; bridge messages (yy:// urls) are taken and not loaded.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }
}
