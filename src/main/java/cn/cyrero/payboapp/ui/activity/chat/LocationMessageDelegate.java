/*
 * Plugs location messages into the EaseUI chat message list. The adapter picks this delegate for a
 * message only when isForViewType returns true. For each such row it builds an EaseChatRowLocation
 * laid out for the sender or the receiver side. It wraps the row view in a
 * CustomLocationViewHolder that carries the item click listener.
 */
package cn.cyrero.payboapp.ui.activity.chat;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowLocation;

/**
 * 自定义位置消息视图
 */
public class LocationMessageDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public LocationMessageDelegate() {
        super();
    }

    public LocationMessageDelegate(MessageListItemClickListener itemClickListener, EaseMessageListItemStyle itemShowType) {
        super(itemClickListener, itemShowType);
    }

    @Override
    public boolean isForViewType(EMMessage message, int position) {
        // The position is ignored, so the choice depends on the message type alone.
        return message.getType() == EMMessage.Type.LOCATION;
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new CustomLocationViewHolder(view, itemClickListener);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowLocation(parent.getContext(), isSender);
    }
}
