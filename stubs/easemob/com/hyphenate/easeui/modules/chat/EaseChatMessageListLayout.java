/*
 * Stand-in for com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The list of a conversation's
 * messages, oldest first, scrolled to the newest.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private EaseMessageAdapter adapter;
    private int avatarShapeType;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 0 none, 1 round, 2 rectangle; the stand-in's rows show no avatar. */
    public void setAvatarShapeType(int shapeType) {
        this.avatarShapeType = shapeType;
    }

    void setItemClickListener(MessageListItemClickListener listener) {
        adapter = new EaseMessageAdapter(listener);
        recyclerView.setAdapter(adapter);
    }

    void setData(List<EMMessage> messages) {
        if (adapter == null) {
            setItemClickListener(null);
        }
        adapter.setData(messages);
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
