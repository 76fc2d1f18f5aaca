/*
 * Stand-in for com.hyphenate.easeui.constants.EaseConstant of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The argument keys and chat types the app and the chat
 * screens use, with the kit's values.
 */
package com.hyphenate.easeui.constants;

public class EaseConstant {
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String DEFAULT_SYSTEM_MESSAGE_ID = "em_system";
}
