/*
 * Stand-in for com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. One message row type of the chat
 * list: which messages it takes, the row view, and its view holder.
 */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseMessageAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {
    private MessageListItemClickListener mItemClickListener;

    public EaseMessageAdapterDelegate() {
    }

    public EaseMessageAdapterDelegate(MessageListItemClickListener itemClickListener,
                                      EaseMessageListItemStyle itemStyle) {
        this.mItemClickListener = itemClickListener;
    }

    public abstract boolean isForViewType(T item, int position);

    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        EaseChatRow row = getEaseChatRow(parent, isSender);
        return createViewHolder(row, mItemClickListener);
    }

    public void onBindViewHolder(VH holder, int position, T item) {
        if (holder instanceof EaseChatRowViewHolder && item instanceof EMMessage) {
            ((EaseChatRowViewHolder) holder).setData((EMMessage) item, position);
        }
    }

    protected abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    @SuppressWarnings("unchecked")
    protected VH createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return (VH) new EaseChatRowViewHolder(view, itemClickListener);
    }
}
