/*
 * Stand-in for com.hyphenate.easeui.modules.conversation.model.EaseConversationSetStyle of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The look of the conversation rows: here
 * only where the unread count sits.
 */
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationSetStyle {
    public enum UnreadDotPosition {
        LEFT, RIGHT
    }
}
