/*
 * Stand-in for com.hyphenate.chat.EMUserInfo of the Easemob chat SDK: a small replacement written for
 * this project (the real SDK is native code and needs the Easemob server). A user's public profile;
 * nobody here sets a nickname or avatar, so both are null.
 */
package com.hyphenate.chat;

public class EMUserInfo {
    public enum EMUserInfoType {
        NICKNAME, AVATAR_URL
    }

    public String getNickName() {
        return null;
    }

    public String getAvatarUrl() {
        return null;
    }
}
