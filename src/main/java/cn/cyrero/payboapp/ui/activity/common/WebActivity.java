/*
 * Hosts a JS-bridge web page inside a pull-to-refresh container, reading the URL, title, refresh
 * switch and an append-parameters switch from intent extras. initData2 creates the web view in
 * code, builds the final URL, configures the settings and clients, then loads the page only when
 * the network is available. Page completion, signalled by either the chrome client or the web view
 * client, hides the loading indicator, stops the refresh spinner and takes the title from the page
 * when none was passed in. Back presses and the back view walk the web history before closing, and
 * onDestroy tears the web view down.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.LogUtils;
import cn.cyrero.payboapp.utils.ScreenUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initData2 rather than bound, so it can be used only after that method has run.
     */
    BridgeWebView webView;

    private String currentUrl;
    private String baseUrl;
    private String pageTitle;
    //是否在 url 后追加公共参数
    private boolean appendCommonParam = true;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Pull-to-refresh reloads the current page; the page-finished and progress callbacks stop the
     * spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            webView.reload();
        }
    };

    @Override
    @SuppressLint("JavascriptInterface")
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData2() {
        // Binding must come first, because the generated binding fills swipeContainer, which is
        // used right after.
        ButterKnife.bind(this);
        //显示数据加载方式
        showDefaultLoading();
        webView = new BridgeWebView(this);
        swipeContainer.addView(webView);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Missing booleans default to true and a missing url or title to an empty string;
            // appendCommonParam must be read before buildUrl uses it.
            appendCommonParam = bundle.getBoolean("appendCommonParam", true);
            boolean isCanRefresh = bundle.getBoolean("isCanRefresh", true);
            swipeContainer.setEnabled(isCanRefresh);
            baseUrl = bundle.getString("url", "");
            currentUrl = buildUrl();
            pageTitle = bundle.getString("title", "");
            if (!TextUtils.isEmpty(pageTitle)) {
                tvTitle.setText(pageTitle);
            }
        }
        // This image view closes the page directly.
        imvShare.setOnClickListener(v -> finish());
        ActivityUtils.initSwipeRefresh(swipeContainer, refreshListener, 100);
        //配置基本的webview
        initWebView();

        LogUtils.logDebug("initView() url =" + currentUrl);
        loadCurrentUrl();
    }

    private void loadCurrentUrl() {
        // 无网络时不加载页面
        if (!ScreenUtils.isNetworkAvailable()) {
            hideLoading();
        } else {
            webView.loadUrl(currentUrl);
        }
    }

    private String buildUrl() {
        // Assigns currentUrl as a side effect as well as returning it; with appending turned off,
        // the result is baseUrl unchanged.
        return currentUrl = baseUrl + (appendCommonParam ? ApiUrls.getPlaceholderEmpty() : "");
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabasePath(getFilesDir().getAbsolutePath() + "cache/");
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //设置是否自动加载图片
        webSettings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
        // When offline, cached content is used where present; the mode is chosen once here and is
        // not updated if connectivity changes later.
        if (ScreenUtils.isNetworkAvailable()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webView.setWebViewClient(new JsWebViewClient(webView));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the same cleanup as in onPageFinished runs, so whichever callback
                // fires first clears the loading state; a title passed in the extras is never
                // overwritten.
                if (newProgress == 100) {
                    hideLoading();
                    swipeContainer.setRefreshing(false);
                    if (TextUtils.isEmpty(pageTitle)) {
                        tvTitle.setText(webView.getTitle());
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });


    }

    class JsWebViewClient extends BridgeWebViewClient {

        public JsWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (TextUtils.isEmpty(pageTitle)) {
                tvTitle.setText(webView.getTitle());
            }
            hideLoading();
            swipeContainer.setRefreshing(false);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideLoading();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.logDebug("shouldOverrideUrlLoading url = " + url);
            if (TextUtils.isEmpty(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Links containing this marker are not followed: the text after the first "code=" is
            // copied to the clipboard and a toast confirms it. For example, "...?code=abc123"
            // copies "abc123".
            if (url.contains("copyWechatNumber")) {
                String wechat = url.substring(url.indexOf("code=") + 5);
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", wechat);
                clipboardManager.setPrimaryClip(clip);
                showToast(R.string.copy_wechat_number);
                return true;
            }

            // URLs that start with "http" in any case, which includes https, load in this same web
            // view; other schemes fall back to the bridge client's default handling.
            if (url.length() > 4 && url.substring(0, 4).equalsIgnoreCase("http")) {
                //如果还是http
                view.loadUrl(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lay_title_image_left_back) {
            // The back view first steps back through the web history and closes the activity only
            // when there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


    @Override
    public void onDestroy() {
        // The web view is torn down through ActivityUtils before the activity's own destroy runs.
        ActivityUtils.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through the web history while it can; on the first page it falls
        // through to the default handling.
        if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webView.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
