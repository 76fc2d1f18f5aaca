/*
 * Stand-in for com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. What the chat layout hands to its
 * fragment: extend-menu taps and send errors.
 */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

public interface OnChatLayoutListener {
    void onChatExtendMenuItemClick(View view, int itemId);

    void onChatError(int code, String errorMsg);
}
