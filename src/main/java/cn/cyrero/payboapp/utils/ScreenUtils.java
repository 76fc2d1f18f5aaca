/*
 * Static helpers for display size, status bar height, the app's version name, network state and
 * the soft keyboard. The version and network calls take no Context; they use the MyApplication
 * instance instead. The keyboard calls take their context from the view passed in and do nothing
 * for a null view.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.cyrero.payboapp.app.MyApplication;

/**
 * Screen size, status bar height, soft keyboard, version and network state.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        // Resources.getSystem() gives the metrics of the whole display, in pixels, without needing
        // a Context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 if the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // The system dimension is looked up by name. getIdentifier returns 0 when it is absent,
        // which leads to the 0 result.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName() {
        Context context = MyApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any failure yields an empty string rather than null.
            return "";
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // The result is true only if there is an active network and it reports being connected.
        // Having no active network counts as offline.
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        // Focus is requested first because the input method shows only for the view that has
        // focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }
}
