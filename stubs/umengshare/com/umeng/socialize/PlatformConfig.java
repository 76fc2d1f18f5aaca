/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false, and share/open/getPlatformInfo answer onError
 * ("not installed") on the main thread.
 */
package com.umeng.socialize;

/** Platform keys set at start-up (kept; nothing is contacted here). */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
