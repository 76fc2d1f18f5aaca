/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false, and handleIntent finds no SDK result
 * in the intent and reports it through onErrorIntent.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public static final int ERROR_OK = 0;
    public static final int ERROR_CANCEL = -2;

    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERROR_OK;
    }

    public boolean isCancel() {
        return errorCode == ERROR_CANCEL;
    }
}
