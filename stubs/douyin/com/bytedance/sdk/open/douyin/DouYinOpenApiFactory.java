/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false, and handleIntent finds no SDK result
 * in the intent and reports it through onErrorIntent.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig sConfig;

    public static boolean init(DouYinOpenConfig config) {
        if (config == null || config.clientKey == null || config.clientKey.isEmpty()) {
            return false;
        }
        sConfig = config;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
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

            @Override
            public boolean isAppInstalled() {
                return false;
            }
        };
    }
}
