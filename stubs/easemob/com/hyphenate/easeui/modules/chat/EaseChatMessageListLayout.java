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

import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private EaseMessageAdapter adapter;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The stand-in's rows show no avatar. */
    public void setAvatarShapeType(int shapeType) {
    }

    void setData(List<EMMessage> messages) {
        if (adapter == null) {
            adapter = new EaseMessageAdapter();
            recyclerView.setAdapter(adapter);
        }
        adapter.setData(messages);
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
