/*
 * Stand-in for the one-click phone-number login SDK (com.mobile.auth.gatewayauth): a plain stand-in
 * written for this project from the app's calls (LoginActivity, utils/auth/*). The carrier gateway
 * can't be reached here, so getLoginToken answers onTokenFailed ("service unavailable") and the app
 * falls back to its own login screens; the page configuration is accepted and not shown.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/** The authorisation page's look, as the app sets it (accepted, not drawn here). */
public class AuthUIConfig {
    private AuthUIConfig() {
    }

    /**
     * Every setter here ignores its value and returns the same builder, so create always gives an
     * empty config and no page look is applied; the SDK's builder keeps each value for the
     * authorisation page it draws.
     */
    public static class Builder {
        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setLightColor(boolean value) {
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setNavTextSizeDp(int value) {
            return this;
        }

        public Builder setNavTextColor(int value) {
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setSloganTextSizeDp(int value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            return this;
        }

        public Builder setAppPrivacyOne(String value1, String value2) {
            return this;
        }

        public Builder setAppPrivacyTwo(String value1, String value2) {
            return this;
        }

        public Builder setAppPrivacyColor(int value1, int value2) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            return this;
        }

        public Builder setAuthPageActIn(String value1, String value2) {
            return this;
        }

        public Builder setAuthPageActOut(String value1, String value2) {
            return this;
        }

        public Builder setDialogHeight(int value) {
            return this;
        }

        public Builder setDialogBottom(boolean value) {
            return this;
        }

        public Builder setScreenOrientation(int value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setLogoImgPath(String value) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
