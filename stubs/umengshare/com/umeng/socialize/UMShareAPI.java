/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false, and share/open/getPlatformInfo answer onError
 * ("not installed") on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code getPlatformInfo reports. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;
    private static String sAppKey;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static void init(Context context, String appKey) {
        sAppKey = appKey;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** No platform client is installed here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform)));
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("没有安装" + (platform == null ? "" : platform.getShowWord()) + "客户端");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
