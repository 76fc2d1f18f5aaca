/*
 * Stand-in for com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The chat's extend menu (picture,
 * camera, location, file ...).
 */
package com.hyphenate.easeui.modules.chat.interfaces;

import com.hyphenate.easeui.interfaces.EaseChatExtendMenuItemClickListener;

public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(int nameRes, int drawableRes, int itemId);

    void setEaseChatExtendMenuItemClickListener(EaseChatExtendMenuItemClickListener listener);
}
