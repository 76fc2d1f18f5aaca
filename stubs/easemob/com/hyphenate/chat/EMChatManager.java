/*
 * Stand-in for com.hyphenate.chat.EMChatManager of the Easemob chat SDK: a small working replacement
 * written for this project, because the real SDK is native code and its chat server can't be reached.
 * It plays the server's part on this machine: every user's conversations are kept in memory, a sent
 * message goes into the sender's conversation and, unread, into the receiver's, and the message
 * listeners are told (on the sending thread) when a message reaches the logged-in user - that is, a
 * message whose sender (setFrom) is somebody else.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** owner user name -> (other user name -> conversation) */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> map = store.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(owner, map);
        }
        return map;
    }

    /** Everything is in memory already. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        EMClient client = EMClient.getInstance();
        if (!client.isLoggedInBefore()) {
            return Collections.emptyMap();
        }
        synchronized (store) {
            return new LinkedHashMap<>(conversationsOf(client.getCurrentUser()));
        }
    }

    public EMConversation getConversation(String id) {
        EMClient client = EMClient.getInstance();
        if (TextUtils.isEmpty(id) || !client.isLoggedInBefore()) {
            return null;
        }
        synchronized (store) {
            return conversationsOf(client.getCurrentUser()).get(id);
        }
    }

    public void sendMessage(EMMessage message) {
        EMClient client = EMClient.getInstance();
        EMCallBack callback = message.getMessageStatusCallback();
        String current = client.getCurrentUser();
        if (!client.isLoggedInBefore()) {
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "未登录聊天服务器");
            }
            return;
        }
        String from = TextUtils.isEmpty(message.getFrom()) ? current : message.getFrom();
        message.setFrom(from);
        String to = message.getTo();
        if (TextUtils.isEmpty(to)) {
            if (callback != null) {
                callback.onError(EMError.INVALID_USER_NAME, "接收方不能为空");
            }
            return;
        }
        EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
        EMMessage received = message.copyForReceiver();
        synchronized (store) {
            message.setDirection(EMMessage.Direct.SEND);
            message.setUnread(false);
            if (!from.equals(to)) {
                EMConversation sent = conversationsOf(from).get(to);
                if (sent == null) {
                    sent = new EMConversation(to, type);
                    conversationsOf(from).put(to, sent);
                }
                sent.appendMessage(message);
            }
            EMConversation inbox = conversationsOf(to).get(from);
            if (inbox == null) {
                inbox = new EMConversation(from, type);
                conversationsOf(to).put(from, inbox);
            }
            inbox.appendMessage(received);
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (to.equals(current)) {
            List<EMMessage> delivered = Collections.singletonList(received);
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(delivered);
            }
        }
    }

    public long getUnreadMessageCount() {
        long count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
