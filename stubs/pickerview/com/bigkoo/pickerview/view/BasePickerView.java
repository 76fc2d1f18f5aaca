/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The frame of a picker: a content container at the bottom of the screen, in a Dialog. The top
 * bar carries the views with the ids rv_topbar (the bar), btnCancel, tvTitle and btnSubmit; those
 * ids are taken from the app's resources by name when it declares them.
 */
public class BasePickerView {
    protected final Context context;
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;
    protected View clickView;

    private ViewGroup rootView;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, params);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions == null || mPickerOptions.cancelable) {
                dismiss();
            }
        });
        createDialog();
    }

    private void createDialog() {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(mPickerOptions == null || mPickerOptions.cancelable);
        mDialog.setCanceledOnTouchOutside(mPickerOptions == null || mPickerOptions.cancelable);
        mDialog.setContentView(rootView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** The container the picker's content sits in. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** The app's id of this name when it declares one, else a fresh id. */
    protected static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds the picker's content into the container: a vertical LinearLayout holding the top bar
     * and below it the given wheel row. Cancel dismisses; submit calls onSubmit.
     */
    protected void buildContent(LinearLayout wheelRow, View.OnClickListener onSubmit) {
        PickerOptions o = mPickerOptions;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(o.bgColorWheel);

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setId(idOf(context, "rv_topbar"));
        topBar.setBackgroundColor(o.bgColorTitle);

        Button btnCancel = new Button(context);
        btnCancel.setId(idOf(context, "btnCancel"));
        btnCancel.setText(o.textContentCancel);
        btnCancel.setTextColor(o.textColorCancel);
        btnCancel.setTextSize(o.textSizeSubmitCancel);
        btnCancel.setBackgroundColor(Color.TRANSPARENT);
        btnCancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(btnCancel, cancelLp);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(idOf(context, "tvTitle"));
        tvTitle.setText(o.textContentTitle);
        tvTitle.setTextColor(o.textColorTitle);
        tvTitle.setTextSize(o.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(tvTitle, titleLp);

        Button btnSubmit = new Button(context);
        btnSubmit.setId(idOf(context, "btnSubmit"));
        btnSubmit.setText(o.textContentConfirm);
        btnSubmit.setTextColor(o.textColorConfirm);
        btnSubmit.setTextSize(o.textSizeSubmitCancel);
        btnSubmit.setBackgroundColor(Color.TRANSPARENT);
        btnSubmit.setOnClickListener(v -> {
            clickView = v;
            onSubmit.onClick(v);
        });
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(btnSubmit, submitLp);

        column.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        column.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A wheel styled from the options, as one equal-width column of a wheel row. */
    protected com.contrarywind.view.WheelView addWheel(LinearLayout row) {
        PickerOptions o = mPickerOptions;
        com.contrarywind.view.WheelView wheel = new com.contrarywind.view.WheelView(context);
        wheel.setTextSize(o.textSizeContent);
        wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        wheel.isCenterLabel(o.isCenterLabel);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }
}
