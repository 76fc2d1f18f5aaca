/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false. handleIntent passes on an
 * authorization result carried in the intent's extras (as the Douyin app returns it to the entry
 * activity) and reports any other intent through onErrorIntent.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    /** Extras of an authorization result in the intent that reaches the entry activity. */
    public static final String KEY_TYPE = "_bytedance_params_type";
    public static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    public static final String KEY_AUTH_CODE = "_bytedance_params_authcode";

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
                if (intent != null && intent.getIntExtra(KEY_TYPE, 0) == Authorization.TYPE_AUTH_RESPONSE) {
                    Authorization.Response response = new Authorization.Response();
                    response.errorCode = intent.getIntExtra(KEY_ERROR_CODE, 0);
                    response.authCode = intent.getStringExtra(KEY_AUTH_CODE);
                    if (eventHandler != null) {
                        eventHandler.onResp(response);
                    }
                    return true;
                }
                if (eventHandler != null) {
                    eventHandler.onErrorIntent(intent);
                }
                return false;
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                Log.w("DouYinOpenApi", "抖音未安装，无法授权");
                return false;
            }
        };
    }
}
