/*
 * Stand-in for com.hyphenate.easeui.delegate.EaseFileAdapterDelegate of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. File messages, shown by their digest.
 */
package com.hyphenate.easeui.delegate;

import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

public class EaseFileAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    public EaseFileAdapterDelegate() {
        super();
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.FILE;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowText(parent.getContext(), isSender);
    }
}
