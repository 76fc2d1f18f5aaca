/*
 * Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRowText of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A row that shows a text message (and the
 * one-line digest of the message types that have no row of their own here).
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseChatRowText extends EaseChatRow {
    protected final TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
        contentView = new TextView(context);
        bubbleLayout.addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
    }
}
