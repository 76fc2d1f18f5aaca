/*
 * Stand-in for com.hyphenate.easeui.utils.EaseCommonUtils of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The chat type of a conversation and the one-line
 * digest of a message.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.constants.EaseConstant;

public class EaseCommonUtils {
    public static int getChatType(EMConversation conversation) {
        if (conversation.getType() == EMConversation.EMConversationType.Chat) {
            return EaseConstant.CHATTYPE_SINGLE;
        }
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            return EaseConstant.CHATTYPE_GROUP;
        }
        return EaseConstant.CHATTYPE_CHATROOM;
    }

    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case LOCATION:
                return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
            case FILE:
                return "[文件] " + ((EMFileMessageBody) message.getBody()).getFileName();
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            default:
                return "[消息]";
        }
    }
}
