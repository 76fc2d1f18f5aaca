/*
 * Stand-in for com.hyphenate.easeui.interfaces.MessageListItemClickListener of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. Taps on a message row; a listener that returns
 * true has handled the tap.
 */
package com.hyphenate.easeui.interfaces;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    default boolean onBubbleClick(EMMessage message) {
        return false;
    }
}
