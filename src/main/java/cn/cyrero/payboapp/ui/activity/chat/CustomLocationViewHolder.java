/*
 * Row for location messages in the chat list. A tap on the bubble reads the latitude, longitude
 * and address from the message body and serialises them to JSON. It then opens MapActivity with
 * that JSON under the intent_extra_data key.
 */
package cn.cyrero.payboapp.ui.activity.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.bean.other.MapAddressBean;
import cn.cyrero.payboapp.ui.activity.common.MapActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.GsonUtils;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/**
 * A location message row; a tap on it shows the place on the app's own map page.
 */
public class CustomLocationViewHolder extends EaseChatRowViewHolder {

    public CustomLocationViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // A body of any other type is not cast, so a tap on such a row does nothing.
        if (!(message.getBody() instanceof EMLocationMessageBody)) {
            return;
        }
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        Bundle bundle = new Bundle();
        // The bean travels as a JSON string under intent_extra_data, the same key HomeFragment
        // uses for its search page.
        bundle.putString("intent_extra_data", GsonUtils.toJson(new MapAddressBean(
                body.getLatitude(), body.getLongitude(), body.getAddress(), "位置")));
        ActivityUtils.startActivity(getContext(), MapActivity.class, bundle);
    }
}
