/*
 * Stand-in for com.hyphenate.easeui.modules.chat.EaseChatLayout of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The chat screen's body built in code: the
 * message list above the input bar. It sends through the (stand-in) EMChatManager, shows the
 * conversation's messages, marks them read while shown, and reloads when a message arrives.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;

import java.util.Collections;
import java.util.List;

/**
 * Builds the message list above the input bar in code, sends each message straight through the
 * chat manager, and then reloads every message the conversation holds at once; the kit's layout is
 * instead inflated from XML, sends through a presenter, takes a chat type in init alongside the
 * id, and loads messages page by page.
 */
public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String conversationId;
    private OnChatLayoutListener listener;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (conversationId != null && conversationId.equals(message.conversationId())) {
                    mainHandler.post(EaseChatLayout.this::loadDefaultData);
                    return;
                }
            }
        }
    };

    public EaseChatLayout(Context context) {
        this(context, null);
    }

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputMenu = new EaseChatInputMenu(context);
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputMenu.setSendListener(content -> sendMessage(EMMessage.createTxtSendMessage(content, conversationId)));
        inputMenu.getChatExtendMenu().setEaseChatExtendMenuItemClickListener((itemId, view) -> {
            if (listener != null) {
                listener.onChatExtendMenuItemClick(view, itemId);
            }
        });
    }

    public void init(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    /** Shows the conversation's messages and marks them read. */
    public void loadDefaultData() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        List<EMMessage> messages = Collections.emptyList();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages = conversation.getAllMessages();
        }
        messageListLayout.setData(messages);
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, conversationId));
    }

    public void sendFileMessage(Uri fileUri) {
        sendMessage(EMMessage.createFileSendMessage(fileUri, conversationId));
    }

    public void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId));
    }

    public void sendMessage(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                if (listener != null) {
                    listener.onChatError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        loadDefaultData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }
}
