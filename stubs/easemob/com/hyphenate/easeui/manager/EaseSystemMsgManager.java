/*
 * Stand-in for com.hyphenate.easeui.manager.EaseSystemMsgManager of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. Tells the kit's system-notice conversation
 * apart; nothing creates one here.
 */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.constants.EaseConstant;

public class EaseSystemMsgManager {
    private static final EaseSystemMsgManager INSTANCE = new EaseSystemMsgManager();

    public static EaseSystemMsgManager getInstance() {
        return INSTANCE;
    }

    public boolean isSystemConversation(EMConversation conversation) {
        return conversation != null
                && EaseConstant.DEFAULT_SYSTEM_MESSAGE_ID.equals(conversation.conversationId());
    }
}
