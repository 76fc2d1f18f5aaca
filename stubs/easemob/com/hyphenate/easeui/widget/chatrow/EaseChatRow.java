/*
 * Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRow of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. One message row built in code: the
 * sender's name above a bubble, on the right for sent messages and on the left for received ones;
 * each subclass puts its content into the bubble.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyleHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;

public abstract class EaseChatRow extends LinearLayout {
    protected final boolean isSender;
    protected EMMessage message;
    protected final TextView usernickView;
    protected final LinearLayout bubbleLayout;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.isSender = isSender;
        setOrientation(VERTICAL);
        setGravity(isSender ? Gravity.END : Gravity.START);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);

        usernickView = new TextView(context);
        usernickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        usernickView.setTextColor(Color.GRAY);
        usernickView.setVisibility(isSender ? GONE : VISIBLE);
        addView(usernickView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setOrientation(VERTICAL);
        bubbleLayout.setPadding(dp(12), dp(8), dp(12), dp(8));
        Drawable background = EaseChatItemStyleHelper.getInstance().newBubbleDrawable(isSender);
        if (background != null) {
            bubbleLayout.setBackground(background);
        }
        addView(bubbleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        usernickView.setText(EaseUserUtils.getDisplayName(message.getFrom()));
        onSetUpView();
    }

    public LinearLayout getBubbleLayout() {
        return bubbleLayout;
    }

    /** Fills the bubble from {@link #message}. */
    protected abstract void onSetUpView();
}
