package cn.cyrero.payboapp.app;

import android.text.TextUtils;

/**
 * Which backend environment the app talks to.
 *
 * The Java system property {@link #API_BASE_PROPERTY} (for example
 * {@code -Dpaybo.api.base=http://127.0.0.1:8080/}) points the test API base and the OSS endpoint
 * at another address. Without it the addresses written in ApiUrls stay.
 */
public class AppEnvConfig {

    public static final String API_BASE_PROPERTY = "paybo.api.base";

    /** false: the test environment (test API base, verification codes shown in a dialog). */
    private static final boolean ONLINE = false;

    public static boolean isOnline() {
        return ONLINE;
    }

    /**
     * The address set by {@link #API_BASE_PROPERTY}, ending in a slash, or {@code defaultBase}
     * when the property is not set. Read on every call.
     */
    public static String baseOverride(String defaultBase) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            return defaultBase;
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
