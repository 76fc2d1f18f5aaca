/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false, and handleIntent finds no SDK result
 * in the intent and reports it through onErrorIntent.
 */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {
    /** Passes an SDK result carried by the intent to the handler; false when there is none. */
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);

    /** Asks the Douyin app to sign the user in; false when it can't be asked. */
    boolean authorize(Authorization.Request request);

    boolean isAppInstalled();
}
