/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false. handleIntent passes on an
 * authorization result carried in the intent's extras (as the Douyin app returns it to the entry
 * activity) and reports any other intent through onErrorIntent.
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
}
