/*
 * Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open): a plain stand-in written for this project
 * from the app's calls (ThirdPartyAuthUtils, douyinapi/DouYinEntryActivity). The Douyin app is not
 * installed here: authorize sends nothing and answers false, and handleIntent finds no SDK result
 * in the intent and reports it through onErrorIntent.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int TYPE_AUTH_REQUEST = 1;
    public static final int TYPE_AUTH_RESPONSE = 2;

    public static class Request extends BaseReq {
        public String state;
        /** Comma-separated scopes, e.g. "user_info". */
        public String scope;

        @Override
        public int getType() {
            return TYPE_AUTH_REQUEST;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE_AUTH_RESPONSE;
        }
    }
}
