/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false, and share/open/getPlatformInfo answer onError
 * ("not installed") on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One share: platform (or the board's list), content and callback. */
public class ShareAction {
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private List<SHARE_MEDIA> displayList = Collections.emptyList();
    private UMShareListener callback;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = Arrays.asList(list);
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /** Shares to the chosen platform: answered with onError, its client isn't installed here. */
    public void share() {
        fail(platform);
    }

    /** Opens the share board: none of its platforms has a client here, so this answers onError. */
    public void open() {
        fail(platform != null ? platform : displayList.isEmpty() ? null : displayList.get(0));
    }

    private void fail(final SHARE_MEDIA media) {
        final UMShareListener listener = callback;
        if (listener == null || media == null) {
            return;
        }
        mainHandler.post(() -> listener.onError(media, UMShareAPI.notInstalled(media)));
    }
}
