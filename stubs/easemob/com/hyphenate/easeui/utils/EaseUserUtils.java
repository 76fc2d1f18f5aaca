/*
 * Stand-in for com.hyphenate.easeui.utils.EaseUserUtils of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. Asks the provider set on EaseIM for a user's profile
 * and gives the name to show.
 */
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    /** The nickname, or the user name when there is none. */
    public static String getDisplayName(String username) {
        EaseUser user = getUserInfo(username);
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return username == null ? "" : username;
    }
}
