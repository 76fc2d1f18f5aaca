/*
 * Stand-in for com.hyphenate.easeui.modules.chat.EaseChatInputMenu of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The input bar built in code: a text field,
 * a "+" button that shows or hides the extend menu, and a send button.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatInputMenu extends LinearLayout {
    /** What the input bar asks its chat layout to send. */
    interface SendListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private final Button extendButton;
    private final Button sendButton;
    private final EaseChatExtendMenu extendMenu;
    private SendListener sendListener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setHint("输入消息");
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        extendButton = new Button(context);
        extendButton.setText("+");
        bar.addView(extendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton = new Button(context);
        sendButton.setText("发送");
        bar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        extendButton.setOnClickListener(v -> extendMenu.setVisibility(
                extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (content.trim().isEmpty()) {
                return;
            }
            editText.setText("");
            if (sendListener != null) {
                sendListener.onSendMessage(content);
            }
        });
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }
}
