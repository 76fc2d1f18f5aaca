/*
 * Stand-in for com.hyphenate.easeui.modules.chat.EaseChatExtendMenu of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A row of menu items built in code, each a
 * labelled icon whose view id is the item id.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.interfaces.EaseChatExtendMenuItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {
    private EaseChatExtendMenuItemClickListener listener;

    public EaseChatExtendMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void clear() {
        removeAllViews();
    }

    @Override
    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        Context context = getContext();
        TextView item = new TextView(context);
        item.setId(itemId);
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        Drawable icon = ContextCompat.getDrawable(context, drawableRes);
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
            item.setCompoundDrawables(null, icon, null, null);
        }
        item.setPadding(size / 4, size / 4, size / 4, size / 4);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatExtendMenuItemClick(itemId, v);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    public void setEaseChatExtendMenuItemClickListener(EaseChatExtendMenuItemClickListener listener) {
        this.listener = listener;
    }
}
