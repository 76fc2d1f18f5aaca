/*
 * Tells whether the Alipay or WeChat app is on the device by asking PackageManager for their
 * package names. It also starts a view intent for an Alipay link, showing a toast if the start
 * fails.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Checks for, and hands payments to, the Alipay and WeChat apps.
 */
public class PayAppHelper {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    public static boolean isWechatInstalled(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is what produces false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens an alipays:// link in the Alipay app.
     */
    public static void launchAlipay(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(context, "无法打开支付宝");
        }
    }
}
