/*
 * Stand-in for com.hyphenate.EMMessageListener of the Easemob chat SDK: a small replacement written for
 * this project (the real SDK is native code and needs the Easemob server). The stand-in calls
 * onMessageReceived when a message reaches the logged-in user; the other events never happen here.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
