/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a small replacement written for this project
 * from the app's calls (WebActivity): BridgeWebView is a plain WebView and BridgeWebViewClient a
 * WebViewClient made for it; bridge messages (yy:// urls) are taken and not loaded.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    /** The scheme the page's bridge script uses for its messages. */
    static final String YY_OVERRIDE_SCHEMA = "yy://";

    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(YY_OVERRIDE_SCHEMA)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
