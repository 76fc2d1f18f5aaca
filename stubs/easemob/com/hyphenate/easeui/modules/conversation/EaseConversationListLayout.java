/*
 * Stand-in for com.hyphenate.easeui.modules.conversation.EaseConversationListLayout of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The list of the logged-in user's
 * conversations, newest first, built in code: the other user's nickname (from the EaseIM user
 * provider, else the user name), the last message, its time and the unread count.
 */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.modules.conversation.interfaces.OnConversationLoadListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationSetStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds each row in code and loads the conversations all at once on the calling thread; the kit's
 * layout instead inflates its rows, loads through a presenter, and shows an avatar, which this
 * stub never does because setAvatarShapeType ignores its argument.
 */
public class EaseConversationListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final List<EaseConversationInfo> data = new ArrayList<>();
    private EaseConversationSetStyle.UnreadDotPosition unreadDotPosition = EaseConversationSetStyle.UnreadDotPosition.LEFT;
    private int dateTextColor = Color.GRAY;
    private OnItemClickListener itemClickListener;
    private OnConversationLoadListener loadListener;

    public EaseConversationListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The stand-in's rows show no avatar. */
    public void setAvatarShapeType(EaseImageView.ShapeType shapeType) {
    }

    public void showUnreadDotPosition(EaseConversationSetStyle.UnreadDotPosition position) {
        this.unreadDotPosition = position;
        adapter.notifyDataSetChanged();
    }

    public void setDateTextColor(int color) {
        this.dateTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnConversationLoadListener(OnConversationLoadListener listener) {
        this.loadListener = listener;
    }

    public EaseConversationInfo getItem(int position) {
        return data.get(position);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Loads the conversations that hold messages, the most recent first. */
    public void loadDefaultData() {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            data.clear();
            adapter.notifyDataSetChanged();
            if (loadListener != null) {
                loadListener.loadDataFail("未登录聊天服务器");
            }
            return;
        }
        List<EaseConversationInfo> infos = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last == null) {
                continue;
            }
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(conversation);
            info.setTimestamp(last.getMsgTime());
            infos.add(info);
        }
        // Sorts by last-message time alone, newest first, so no conversation is pinned above the
        // rest; the kit's list puts conversations marked as top first, and this stub's
        // EaseConversationInfo has no such mark.
        infos.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        data.clear();
        data.addAll(infos);
        adapter.notifyDataSetChanged();
        if (loadListener != null) {
            loadListener.loadDataFinish(new ArrayList<>(infos));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView leftUnread;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView rightUnread;

        RowHolder(View itemView, TextView leftUnread, TextView name, TextView message, TextView time,
                  TextView rightUnread) {
            super(itemView);
            this.leftUnread = leftUnread;
            this.name = name;
            this.message = message;
            this.time = time;
            this.rightUnread = rightUnread;
        }
    }

    private final class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView leftUnread = unreadView(context);
            row.addView(leftUnread);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.BLACK);
            texts.addView(name);
            TextView message = new TextView(context);
            message.setSingleLine(true);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            side.addView(time);
            TextView rightUnread = unreadView(context);
            side.addView(rightUnread);
            row.addView(side);
            return new RowHolder(row, leftUnread, name, message, time, rightUnread);
        }

        private TextView unreadView(Context context) {
            TextView view = new TextView(context);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.RED);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            view.setPadding(dp(5), 0, dp(5), 0);
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            EaseConversationInfo info = data.get(position);
            EMConversation conversation = (EMConversation) info.getInfo();
            holder.name.setText(EaseUserUtils.getDisplayName(conversation.conversationId()));
            EMMessage last = conversation.getLastMessage();
            holder.message.setText(last == null ? "" : EaseCommonUtils.getMessageDigest(last, holder.itemView.getContext()));
            // Every row uses the same month-day-time pattern, whereas the kit formats the time
            // through its date utilities, which show shorter forms for recent messages.
            holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getTimestamp())));
            holder.time.setTextColor(dateTextColor);
            int unread = conversation.getUnreadMsgCount();
            boolean right = unreadDotPosition == EaseConversationSetStyle.UnreadDotPosition.RIGHT;
            TextView shown = right ? holder.rightUnread : holder.leftUnread;
            TextView hidden = right ? holder.leftUnread : holder.rightUnread;
            hidden.setVisibility(View.GONE);
            shown.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            shown.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
