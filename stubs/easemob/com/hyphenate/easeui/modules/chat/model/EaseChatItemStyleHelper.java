/*
 * Stand-in for com.hyphenate.easeui.modules.chat.model.EaseChatItemStyleHelper of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The bubble backgrounds of sent and
 * received message rows.
 */
package com.hyphenate.easeui.modules.chat.model;

import android.graphics.drawable.Drawable;

public class EaseChatItemStyleHelper {
    private static final EaseChatItemStyleHelper INSTANCE = new EaseChatItemStyleHelper();

    private Drawable senderBgDrawable;
    private Drawable receiverBgDrawable;

    public static EaseChatItemStyleHelper getInstance() {
        return INSTANCE;
    }

    public void setSenderBgDrawable(Drawable senderBgDrawable) {
        this.senderBgDrawable = senderBgDrawable;
    }

    public void setReceiverBgDrawable(Drawable receiverBgDrawable) {
        this.receiverBgDrawable = receiverBgDrawable;
    }

    /** A copy of the bubble background for one row (a drawable can't be shared by views), or null. */
    public Drawable newBubbleDrawable(boolean isSender) {
        Drawable drawable = isSender ? senderBgDrawable : receiverBgDrawable;
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }
}
