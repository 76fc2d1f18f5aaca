/*
 * Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRowLocation of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. A row that shows a location message: the
 * address and the coordinates.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;

import java.util.Locale;

public class EaseChatRowLocation extends EaseChatRow {
    protected final TextView locationView;
    protected final TextView coordinateView;

    public EaseChatRowLocation(Context context, boolean isSender) {
        super(context, isSender);
        locationView = new TextView(context);
        bubbleLayout.addView(locationView);
        coordinateView = new TextView(context);
        coordinateView.setTextColor(Color.GRAY);
        bubbleLayout.addView(coordinateView);
    }

    @Override
    protected void onSetUpView() {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        locationView.setText(body.getAddress());
        coordinateView.setText(String.format(Locale.CHINA, "纬度 %.6f，经度 %.6f",
                body.getLatitude(), body.getLongitude()));
    }
}
