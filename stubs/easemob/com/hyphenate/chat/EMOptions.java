/*
 * Stand-in for com.hyphenate.chat.EMOptions of the Easemob chat SDK: a small replacement written for
 * this project (the real SDK is native code and needs the Easemob server). Holds the app key and the
 * auto-login choice that EMClient.init reads.
 */
package com.hyphenate.chat;

public class EMOptions {
    private String appKey;
    private boolean autoLogin = true;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
