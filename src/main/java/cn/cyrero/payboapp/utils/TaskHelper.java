package cn.cyrero.payboapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Carries a notice (a push notification or a link that launched the app) from the launch screen to
 * the main screen, which then opens its target.
 */
public class TaskHelper {

    /**
     * Copies the link and extras of the intent that started {@code activity} into {@code target}.
     *
     * @return true when the launch carried a notice
     */
    public static boolean transferNoticeData(Activity activity, Intent target) {
        Intent source = activity.getIntent();
        if (source == null || target == null) return false;
        Uri data = source.getData();
        Bundle extras = source.getExtras();
        boolean hasNotice = data != null || (extras != null && !extras.isEmpty());
        if (data != null) {
            target.setData(data);
        }
        if (extras != null) {
            target.putExtras(extras);
        }
        return hasNotice;
    }

    /**
     * Opens the web page a notice links to, if the intent of {@code activity} carries one.
     */
    public static void openNoticeTarget(Activity activity) {
        Intent intent = activity.getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return;
        String scheme = data.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            ActivityUtils.openWebView(activity, data.toString(), "");
        }
    }
}
