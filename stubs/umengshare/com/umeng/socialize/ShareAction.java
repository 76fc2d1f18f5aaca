/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false; share, open and getPlatformInfo do nothing (no screen
 * of the app reaches them).
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** One share: platform (or the board's list), content and callback. */
public class ShareAction {
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public void share() {
    }

    public void open() {
    }
}
