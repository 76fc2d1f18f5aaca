/*
 * Stand-in for the one-click phone-number login SDK (com.mobile.auth.gatewayauth): a plain stand-in
 * written for this project from the app's calls (LoginActivity, utils/auth/*). The carrier gateway
 * can't be reached here, so getLoginToken answers onTokenFailed ("service unavailable") and the app
 * falls back to its own login screens; the page configuration is kept and not shown.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The authorisation page's look, as the app sets it (kept, not drawn here). */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The settings by name (setter name without "set", first letter lower case). */
    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setStatusBarColor(int value) {
            values.put("statusBarColor", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("lightColor", value);
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            values.put("statusBarUIFlag", value);
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            values.put("webViewStatusBarColor", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("navHidden", value);
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable value) {
            values.put("navReturnImgDrawable", value);
            return this;
        }

        public Builder setNavColor(int value) {
            values.put("navColor", value);
            return this;
        }

        public Builder setNavText(String value) {
            values.put("navText", value);
            return this;
        }

        public Builder setNavTextSizeDp(int value) {
            values.put("navTextSizeDp", value);
            return this;
        }

        public Builder setNavTextColor(int value) {
            values.put("navTextColor", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            values.put("webNavColor", value);
            return this;
        }

        public Builder setWebNavTextSizeDp(int value) {
            values.put("webNavTextSizeDp", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            values.put("webNavTextColor", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            values.put("sloganHidden", value);
            return this;
        }

        public Builder setSloganTextSizeDp(int value) {
            values.put("sloganTextSizeDp", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("sloganOffsetY", value);
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            values.put("numberSizeDp", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("numberColor", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            values.put("logBtnTextSizeDp", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            values.put("logBtnMarginLeftAndRight", value);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            values.put("logBtnBackgroundDrawable", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("privacyState", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            values.put("checkboxHidden", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            values.put("privacyMargin", value);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            values.put("uncheckedImgDrawable", value);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            values.put("checkedImgDrawable", value);
            return this;
        }

        public Builder setAppPrivacyOne(String value1, String value2) {
            values.put("appPrivacyOne", new Object[]{value1, value2});
            return this;
        }

        public Builder setAppPrivacyTwo(String value1, String value2) {
            values.put("appPrivacyTwo", new Object[]{value1, value2});
            return this;
        }

        public Builder setAppPrivacyColor(int value1, int value2) {
            values.put("appPrivacyColor", new Object[]{value1, value2});
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("privacyTextSize", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            values.put("privacyBefore", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            values.put("pageBackgroundPath", value);
            return this;
        }

        public Builder setAuthPageActIn(String value1, String value2) {
            values.put("authPageActIn", new Object[]{value1, value2});
            return this;
        }

        public Builder setAuthPageActOut(String value1, String value2) {
            values.put("authPageActOut", new Object[]{value1, value2});
            return this;
        }

        public Builder setDialogHeight(int value) {
            values.put("dialogHeight", value);
            return this;
        }

        public Builder setDialogBottom(boolean value) {
            values.put("dialogBottom", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("screenOrientation", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("logoHidden", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("switchAccHidden", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            values.put("logoImgPath", value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
