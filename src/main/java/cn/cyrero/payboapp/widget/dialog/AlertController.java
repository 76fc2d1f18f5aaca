package cn.cyrero.payboapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Does the work behind {@link AlertDialog}: holds the dialog's content view, finds views in it and
 * sets their texts and click listeners. {@link AlertParams} collects what the builder was told and
 * applies it to a controller.
 */
public class AlertController {

    private final Dialog dialog;
    private final Window window;
    private View contentView;

    public AlertController(Dialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    Window getWindow() {
        return window;
    }

    void setContentView(View view) {
        contentView = view;
        dialog.setContentView(view);
    }

    /** The text of the TextView with this id; nothing happens when there is none. */
    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /** The view with this id in the dialog's content, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return contentView == null ? null : (T) contentView.findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** What an AlertDialog.Builder collects. */
    public static class AlertParams {
        private final Context context;
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnKeyListener onKeyListener;
        private View view;
        private int viewResId;
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private int animation;

        /** themeResId is the dialog's theme; the builder gives it to the dialog itself. */
        public AlertParams(Context context, int themeResId) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Puts the content (the view, else the layout) into the controller's dialog, then the texts
         * and click listeners, then the window's size, gravity and animation.
         *
         * @throws IllegalArgumentException when neither a view nor a layout was given
         */
        public void apply(AlertController controller) {
            View content = view;
            if (content == null && viewResId != 0) {
                content = LayoutInflater.from(context).inflate(viewResId, null);
            }
            if (content == null) {
                throw new IllegalArgumentException("please set the dialog content: setView or setViewResId");
            }
            controller.setContentView(content);
            for (int i = 0; i < texts.size(); i++) {
                controller.setText(texts.keyAt(i), texts.valueAt(i));
            }
            for (int i = 0; i < clickListeners.size(); i++) {
                controller.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }
            Window window = controller.getWindow();
            window.setGravity(gravity);
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setAnimation(int animation) {
            this.animation = animation;
        }

        public void setView(View view) {
            this.view = view;
        }

        public void setViewResId(int viewResId) {
            this.viewResId = viewResId;
        }

        /** Texts by view id, put into the content when the dialog is created. */
        public SparseArray<CharSequence> getTexts() {
            return texts;
        }

        /** Click listeners by view id, set on the content when the dialog is created. */
        public SparseArray<View.OnClickListener> getClickListeners() {
            return clickListeners;
        }

        public DialogInterface.OnDismissListener getOnDismissListener() {
            return onDismissListener;
        }

        public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return onCancelListener;
        }

        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
        }

        public DialogInterface.OnKeyListener getOnKeyListener() {
            return onKeyListener;
        }

        public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.onKeyListener = onKeyListener;
        }
    }
}
