/*
 * Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRowImage of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A row that shows an image message from its
 * local file.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMImageMessageBody;

public class EaseChatRowImage extends EaseChatRow {
    protected final ImageView imageView;
    protected final TextView labelView;

    public EaseChatRowImage(Context context, boolean isSender) {
        super(context, isSender);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dp(160));
        imageView.setMaxHeight(dp(160));
        bubbleLayout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        labelView = new TextView(context);
        labelView.setText("[图片]");
        bubbleLayout.addView(labelView);
    }

    @Override
    protected void onSetUpView() {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        imageView.setImageURI(body.getLocalUri());
    }
}
