/*
 * Stand-in for the one-click phone-number login SDK (com.mobile.auth.gatewayauth): a plain stand-in
 * written for this project from the app's calls (LoginActivity, utils/auth/*). The carrier gateway
 * can't be reached here, so getLoginToken answers onTokenFailed ("service unavailable") and the app
 * falls back to its own login screens; the page configuration is accepted and not shown.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
