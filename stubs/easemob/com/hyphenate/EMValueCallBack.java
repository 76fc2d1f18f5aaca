/*
 * Stand-in for com.hyphenate.EMValueCallBack of the Easemob chat SDK: a small replacement written for
 * this project (the real SDK is native code and needs the Easemob server). Only the called members.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
