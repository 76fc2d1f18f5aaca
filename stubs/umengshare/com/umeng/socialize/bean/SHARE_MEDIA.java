/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false, and share/open/getPlatformInfo answer onError
 * ("not installed") on the main thread.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wxsession", "微信"),
    WEIXIN_CIRCLE("wxtimeline", "微信朋友圈"),
    QQ("qq", "QQ"),
    SINA("sina", "新浪微博");

    private final String name;
    private final String showWord;

    SHARE_MEDIA(String name, String showWord) {
        this.name = name;
        this.showWord = showWord;
    }

    public String getName() {
        return name;
    }

    /** The platform's name as users see it. */
    public String getShowWord() {
        return showWord;
    }
}
