/*
 * Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRowFile of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A row that shows a file message's name.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;

public class EaseChatRowFile extends EaseChatRow {
    protected final TextView fileNameView;

    public EaseChatRowFile(Context context, boolean isSender) {
        super(context, isSender);
        fileNameView = new TextView(context);
        bubbleLayout.addView(fileNameView);
    }

    @Override
    protected void onSetUpView() {
        fileNameView.setText("[文件] " + ((EMFileMessageBody) message.getBody()).getFileName());
    }
}
