/*
 * Builds Android Dialogs from a supplied view. The showDialog overloads fill in defaults (dismiss
 * on outside touch, cancel with the back key, show at once) and all end in createDialog.
 * showButtonsDialog inflates lay_custom_dialog into a centered dialog with a title, content and up
 * to two buttons, and colors the confirm text by the stored business type.
 */
package cn.cyrero.payboapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.app.MyApplication;

public class DialogUtils {

    public static Dialog showDialog(Context mContext, View v, int gravity, boolean isAnim) {
        return showDialog(mContext, v, gravity, isAnim, true);
    }

    public static Dialog showDialog(Context mContext, View v, int gravity, boolean isAnim, boolean flagTouch) {
        return showDialog(mContext, v, gravity, isAnim, flagTouch, true);
    }

    public static Dialog showDialog(Context mContext, View v, int gravity, boolean isAnim, boolean flagTouch, boolean isCanCancel) {
        return createDialog(mContext, v, gravity, isAnim, flagTouch, isCanCancel, true);
    }

    /**
     * 创建dialog
     *
     * @param isShow     是否立即显示
     * @param gravity    0 默认居中 Gravity.BOTTOM 底部 Gravity.TOP 顶部
     * @param isAnim     是否使用动画
     * @param flagTouch  是否点击空白取消dialog 默认为true
     * @param isCanPress 是否可通过返回键取消dialog
     */
    public static Dialog createDialog(Context mContext, View v, int gravity, boolean isAnim, boolean flagTouch, boolean isCanPress, boolean isShow) {
        // isAnim only selects between the two dialog themes; the window settings below are the
        // same for both.
        Dialog dialog = new Dialog(mContext, isAnim ? R.style.DialogTheme_Anim : R.style.DialogTheme);
        //点击空白是否取消Dialog
        dialog.setCanceledOnTouchOutside(flagTouch);
        dialog.setCancelable(isCanPress);
        if (v != null) {
            dialog.setContentView(v);
        }
        Window win = dialog.getWindow();
        // A gravity of 0 leaves the window's default placement, which the parameter docs describe
        // as centered.
        if (0 != gravity) {
            win.setGravity(gravity);
        }
        // The window spans the full width and its height wraps the content.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isShow) {
            dialog.show();
        }
        // The lookup runs after the content view is set, so any view with id tv_cancel closes the
        // dialog. showButtonsDialog later replaces this listener with its own.
        View cancelTv = dialog.findViewById(R.id.tv_cancel);
        if (cancelTv != null) {
            cancelTv.setOnClickListener(v1 -> dialog.dismiss());
        }
        return dialog;
    }


    public static Dialog showConfirmDialog(Context mContext, CharSequence title, CharSequence content, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        Context context = mContext;
        if (context == null) {
            context = MyApplication.getInstance();
        }
        // The null fallback here only serves the button text lookup; the original mContext is
        // passed on, and showButtonsDialog applies the same fallback itself.
        return showButtonsDialog(mContext, title, content, context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.commit2), cancelListener, okListener);
    }


    public static Dialog showButtonsDialog(Context mContext, CharSequence title, CharSequence content, CharSequence cancelText,
                                           CharSequence okText, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        return showButtonsDialog(mContext, title, content, cancelText, okText, cancelListener, okListener, true);
    }

    public static Dialog showButtonsDialog(Context mContext, CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence okText, View.OnClickListener cancelListener, View.OnClickListener okListener, boolean isFlagTouch) {
        Context context = mContext;
        if (context == null) {
            context = MyApplication.getInstance();
        }
        // isFlagTouch controls both outside-touch dismissal and back-key cancel, and the dialog is
        // already showing when this returns.
        Dialog dialog = DialogUtils.showDialog(context, View.inflate(context, R.layout.lay_custom_dialog, null), Gravity.CENTER, false, isFlagTouch, isFlagTouch);
        TextView titleTv = dialog.findViewById(R.id.tv_title);
        TextView contentTv = dialog.findViewById(R.id.tv_content);
        TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
        TextView submitTv = dialog.findViewById(R.id.tv_ok);

        int type = cn.cyrero.payboapp.utils.AppPrefs.getBizTypeId(mContext);
        // A business type of 2 gives blue confirm text, and any other value gives red.
        int textColor = cn.cyrero.payboapp.utils.ActivityUtils.getColor(mContext , type == 2 ? R.color.color_blue : R.color.color_red);
        submitTv.setTextColor(textColor);
        // The divider between the buttons is shown only when both button texts are non-empty.
        dialog.findViewById(R.id.hLine).setVisibility(!TextUtils.isEmpty(cancelText) && !TextUtils.isEmpty(okText) ?  View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(content);
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setText(cancelText);
        }
        if (TextUtils.isEmpty(okText)) {
            submitTv.setVisibility(View.GONE);
        } else {
            submitTv.setText(okText);
        }
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // dialog does not stack it on this one.
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        submitTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(v);
            }
        });
        return dialog;
    }
}
