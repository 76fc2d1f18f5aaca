/*
 * Stand-in for com.hyphenate.easeui.viewholder.EaseChatRowViewHolder of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. Holds one message row; a tap on the
 * bubble goes to the list's click listener and, unless that handles it, to onBubbleClick.
 */
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final EaseChatRow chatRow;
    private final MessageListItemClickListener mItemClickListener;
    private EMMessage message;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.context = itemView.getContext();
        this.chatRow = itemView instanceof EaseChatRow ? (EaseChatRow) itemView : null;
        this.mItemClickListener = itemClickListener;
        View bubble = chatRow != null ? chatRow.getBubbleLayout() : itemView;
        bubble.setOnClickListener(v -> {
            if (message == null) {
                return;
            }
            if (mItemClickListener == null || !mItemClickListener.onBubbleClick(message)) {
                onBubbleClick(message);
            }
        });
    }

    public void setData(EMMessage item, int position) {
        this.message = item;
        if (chatRow != null) {
            chatRow.setUpView(item, position);
        }
    }

    public void onBubbleClick(EMMessage message) {
    }

    public Context getContext() {
        return context;
    }
}
