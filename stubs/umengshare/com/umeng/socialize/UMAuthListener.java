/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false; share, open and getPlatformInfo do nothing (no screen
 * of the app reaches them).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA share_media, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media, int action);
}
