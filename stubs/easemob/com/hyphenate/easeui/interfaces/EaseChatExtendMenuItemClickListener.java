/*
 * Stand-in for com.hyphenate.easeui.interfaces.EaseChatExtendMenuItemClickListener of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. Taps on an item of the chat's extend menu.
 */
package com.hyphenate.easeui.interfaces;

import android.view.View;

public interface EaseChatExtendMenuItemClickListener {
    void onChatExtendMenuItemClick(int itemId, View view);
}
