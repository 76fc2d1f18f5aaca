/*
 * Stand-in for com.hyphenate.easeui.modules.conversation.EaseConversationListFragment of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A plain androidx Fragment showing the
 * logged-in user's conversations (EaseConversationListLayout); it loads them when shown and again
 * when a message arrives, and hands taps to onItemClick.
 */
package com.hyphenate.easeui.modules.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.interfaces.OnConversationLoadListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

import java.util.List;

public class EaseConversationListFragment extends EaseBaseFragment
        implements OnItemClickListener, OnConversationLoadListener {
    public EaseConversationListLayout conversationListLayout;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(() -> {
                if (conversationListLayout != null && isResumed()) {
                    conversationListLayout.loadDefaultData();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        conversationListLayout = new EaseConversationListLayout(inflater.getContext());
        return conversationListLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
        conversationListLayout.setOnItemClickListener(this);
        conversationListLayout.setOnConversationLoadListener(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /** Loads on every return to the screen, so read and new messages show. */
    @Override
    public void onResume() {
        super.onResume();
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void loadDataFinish(List<EaseConversationInfo> data) {
    }

    @Override
    public void loadDataFail(String message) {
    }
}
