/*
 * Writes error-level log lines that a static switch can silence, splitting long messages into
 * 1000-character pieces so none is cut off.
 */
package cn.cyrero.payboapp.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void logDebug(String msg) {
        logLong("dzq", msg);
    }

    public static void logLong(String tag, String msg) {
        if (!enabled) return;
        if (!TextUtils.isEmpty(msg)) {
            int msgLength = msg.length();
            if (msgLength > 1000) {
                // A 2500-character message logs pieces tagged 0 and 1 of 1000 characters, then the
                // last 500 under tag 2.
                int count = msgLength / 1000;
                for (int i = 0; i < count; i++) {
                    Log.e(tag + "-> " + i, msg.substring(1000 * i, 1000 * (i + 1)));
                }
                Log.e(tag + "-> " + count, msg.substring(1000 * count, msgLength));
            } else {
                Log.e(tag, msg);
            }
        } else {
            Log.e(tag, "msg is empty");
        }
    }
}
