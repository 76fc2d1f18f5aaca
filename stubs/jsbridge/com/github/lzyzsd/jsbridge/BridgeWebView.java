/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a small replacement written for this project
 * from the app's calls (WebActivity): BridgeWebView is a plain WebView and BridgeWebViewClient a
 * WebViewClient made for it; bridge messages (yy:// urls) are taken and not loaded.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;

/** The app enables JavaScript and sets its own BridgeWebViewClient (WebActivity.initWebView). */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }
}
