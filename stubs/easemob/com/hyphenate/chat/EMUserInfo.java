/*
 * Stand-in for com.hyphenate.chat.EMUserInfo of the Easemob chat SDK: a small replacement written for
 * this project (the real SDK is native code and needs the Easemob server). A user's public profile.
 */
package com.hyphenate.chat;

public class EMUserInfo {
    public enum EMUserInfoType {
        NICKNAME, AVATAR_URL
    }

    private String userId;
    private String nickName;
    private String avatarUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
