/*
 * Stand-in for the one-click phone-number login SDK (com.mobile.auth.gatewayauth): a plain stand-in
 * written for this project from the app's calls (LoginActivity, utils/auth/*). The carrier gateway
 * can't be reached here, so getLoginToken answers onTokenFailed ("service unavailable") and the app
 * falls back to its own login screens; the page configuration is accepted and not shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The answer every token request gets here. */
    public static final String CODE_START_AUTHPAGE_FAIL = "600002";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener tokenResultListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.tokenResultListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String authSDKInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    /** Answers onTokenFailed on the main thread: one-click login is not available here. */
    public void getLoginToken(Context context, int totalTimeout) {
        mainHandler.post(() -> {
            TokenResultListener listener = tokenResultListener;
            if (listener == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", CODE_START_AUTHPAGE_FAIL);
                ret.put("msg", "一键登录服务不可用，请使用其他方式登录");
            } catch (JSONException ignored) {
            }
            listener.onTokenFailed(ret.toString());
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }
}
