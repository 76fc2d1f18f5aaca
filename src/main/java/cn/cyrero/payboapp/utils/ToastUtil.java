/*
 * Shows text in a centered custom toast layout through one static instance. Each show first calls
 * cancel, which hides the current toast and clears the Toast and its views, so a fresh Toast is
 * inflated for every message and only the latest one stays on screen. All entry points are
 * synchronized on the class, so updates to the shared instance fields happen one call at a time.
 */
package cn.cyrero.payboapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrero.payboapp.R;

public class ToastUtil {

    /** 短时间显示Toast */
    private static final int SHORT_DURATION_MS = 2000;

    /** 长时间显示Toast */
    private static final int LONG_DURATION_MS = 3500;

    static final String TAG = "ToastTool";
    /**
     * The single instance is created when the class loads and holds the current Toast, its root
     * view and its text view.
     */
    private static ToastUtil instance = new ToastUtil();
    private Toast toast = null;
    private View toastView;
    /** 自定义Toast布局中的 TextView */
    private TextView messageView;
    private static long lastShowTime;

    /**
     * The resource id is resolved with the given context; a null context shows nothing and cancels
     * nothing.
     */
    public synchronized static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getResources().getString(resId));
        }
    }
 
     public synchronized static void show(Context context, String msg) {
        // cancel runs before the null check, so show with a null context still hides the toast
        // currently on screen.
        cancel();
        if (context == null) {
            return;
        }
        if (instance.toast == null) {
            instance.toast = new Toast(context);
            // The layout is inflated with no parent and must contain custom_toast_tv, which
            // receives the message text.
            instance.toastView = LayoutInflater.from(context).inflate(R.layout.custom_toast_view, null);
            instance.messageView = instance.toastView.findViewById(R.id.custom_toast_tv);
            instance.messageView.setText(msg);
            instance.toast.setView(instance.toastView);
            instance.toast.setGravity(Gravity.CENTER, 0, 0);
            instance.toast.setDuration(Toast.LENGTH_SHORT);
            instance.toast.show();
            // Records when the toast was shown; show compares this time against SHORT_DURATION_MS
            // on its next call.
            lastShowTime = System.currentTimeMillis();
        } else {
            long currTime = System.currentTimeMillis();
            if ((currTime - lastShowTime) <= (long) SHORT_DURATION_MS) {
                instance.messageView.setText(msg);
                instance.toast.setDuration(Toast.LENGTH_SHORT);
                instance.toast.show();
                lastShowTime = System.currentTimeMillis();
            } else {
                instance.messageView.setText(msg);
                instance.toast.setDuration(Toast.LENGTH_SHORT);
                instance.toast.show();
                lastShowTime = System.currentTimeMillis();
            }
        }
    }
 
     public synchronized static void cancel() {
        if (instance.toast != null) {
            instance.toast.cancel();
        }
        // All three references are cleared, not only the Toast, so the next show inflates a new
        // view instead of reusing one tied to an old context.
        instance.toast = null;
        instance.messageView = null;
        instance.toastView = null;
    }
}
