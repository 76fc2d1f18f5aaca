/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false. handleIntent passes on an
 * authorization result carried in the intent's extras (as the Douyin app returns it to the entry
 * activity) and reports any other intent through onErrorIntent.
 */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public static final int ERROR_OK = 0;

    public int errorCode;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == ERROR_OK;
    }
}
