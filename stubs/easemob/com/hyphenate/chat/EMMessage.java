/*
 * Stand-in for com.hyphenate.chat.EMMessage of the Easemob chat SDK: a small working replacement
 * written for this project (the real SDK is native code and needs the Easemob server). A message kept
 * on this machine: text, image, file and location messages can be created and sent through
 * EMChatManager.sendMessage.
 */
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CUSTOM
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final Type type;
    private final EMMessageBody body;
    private String from;
    private final String to;
    private long msgTime;
    private Direct direct = Direct.SEND;
    private boolean unread;
    private EMCallBack statusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.from = EMClient.getInstance().getCurrentUser();
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String toChatUsername) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(imageUri), toChatUsername);
    }

    public static EMMessage createFileSendMessage(Uri fileUri, String toChatUsername) {
        return new EMMessage(Type.FILE, new EMNormalFileMessageBody(fileUri), toChatUsername);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress,
                                                      String toChatUsername) {
        return new EMMessage(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude),
                toChatUsername);
    }

    /** The copy that lands in the other party's conversation. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, body, to);
        copy.from = from;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.unread = true;
        return copy;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** The other party: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + type + "}";
    }
}
