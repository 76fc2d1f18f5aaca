/*
 * Stand-in for com.hyphenate.chat.EMUserInfoManager of the Easemob chat SDK: a small replacement
 * written for this project (the real SDK is native code and needs the Easemob server). Nobody here
 * sets a nickname or avatar, so each fetched profile is empty. The callback runs on the calling thread.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    EMUserInfoManager() {
    }

    public void fetchUserInfoByAttribute(String[] userIds, EMUserInfo.EMUserInfoType[] attributes,
                                         EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "未登录聊天服务器");
            }
            return;
        }
        Map<String, EMUserInfo> result = new HashMap<>();
        if (userIds != null) {
            for (String id : userIds) {
                if (!TextUtils.isEmpty(id)) {
                    result.put(id, new EMUserInfo());
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
