/*
 * Stand-in for Umeng share (com.umeng.socialize): a plain stand-in written for this project from the
 * app's calls (ShareUtils, ThirdPartyAuthUtils, LoginActivity). No share or sign-in client is
 * installed here: isInstall answers false; share, open and getPlatformInfo do nothing (no screen
 * of the app reaches them).
 */
package com.umeng.socialize.shareboard;

/** One entry of the share board. */
public class SnsPlatform {
    public String mKeyword;
}
