/*
 * Stand-in for com.hyphenate.easeui.modules.conversation.interfaces.OnConversationLoadListener of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. Told when the conversation list has loaded
 * or failed to.
 */
package com.hyphenate.easeui.modules.conversation.interfaces;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

public interface OnConversationLoadListener {
    void loadDataFinish(List<EaseConversationInfo> data);

    void loadDataFail(String message);
}
