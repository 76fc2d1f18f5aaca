/*
 * Stand-in for com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. One row of the conversation list: the
 * conversation (an EMConversation) and its last activity time.
 */
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {
    private Object info;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
