/*
 * Stand-in for com.hyphenate.EMCallBack of the Easemob chat SDK (io.hyphenate:hyphenate-chat): a small
 * replacement written for this project, because the real SDK is native code for Android devices and
 * its chat server can't be reached from here. Only the members the app calls.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
