/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false. handleIntent passes on an
 * authorization result carried in the intent's extras (as the Douyin app returns it to the entry
 * activity) and reports any other intent through onErrorIntent.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int TYPE_AUTH_REQUEST = 1;
    public static final int TYPE_AUTH_RESPONSE = 2;

    public static class Request extends BaseReq {
        /** Comma-separated scopes, e.g. "user_info". */
        public String scope;

        @Override
        public int getType() {
            return TYPE_AUTH_REQUEST;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;

        @Override
        public int getType() {
            return TYPE_AUTH_RESPONSE;
        }
    }
}
