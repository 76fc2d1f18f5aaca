/*
 * Shows a modal loading dialog with an optional message. The Dialog is created on the first show
 * and reused afterwards. Each show calls hide first, then updates the message and shows again, so
 * repeated calls restart one dialog rather than stacking several.
 */
package cn.cyrero.payboapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrero.payboapp.R;

import java.lang.ref.WeakReference;

public class LoadingDialog {

    private Context context;
    private ImageView animView;

    private TextView messageView;

    public Dialog dialog;

    public LoadingDialog(Context context) {
        WeakReference<Context> mActivity = new WeakReference<>(context);
        this.context = mActivity.get();
    }

    public Dialog show(String message) {
        // With no context nothing is shown and null is returned, so showWithoutMessage then does
        // nothing.
        if (context == null) {
            return null;
        }
        if (dialog == null) {
            dialog = new Dialog(context, R.style.progress_dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.custom_loading_view, null);
            // 提示文字
            messageView = view.findViewById(R.id.custom_toast_tv);
            // 显示
            dialog.setContentView(view);
            // 屏蔽后退键
            dialog.setCancelable(false);
            // setCancelable(false) stops the platform from cancelling on back, and this listener
            // dismisses instead. It returns false, so the key event is not consumed.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        LoadingDialog.this.dialog.dismiss();
                    }
                    return false;
                }
            });
        }
        hide();
        // A null or empty message hides the text view, so only the loading layout shows.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        dialog.show();
        return dialog;
    }

    public void showWithoutMessage() {
        show(null);
    }

    /**
     * Does nothing to the dialog when it was never created or is not showing.
     */
    public void hide() {
        if (animView != null) {
            AnimationDrawable drawable = (AnimationDrawable) animView.getDrawable();
            drawable.stop();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
