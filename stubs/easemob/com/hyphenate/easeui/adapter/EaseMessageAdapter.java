/*
 * Stand-in for com.hyphenate.easeui.adapter.EaseMessageAdapter of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The chat list's adapter: each message gets
 * the row of the first registered type (EaseMessageTypeSetManager) that takes it, else the default
 * type's row.
 */
package com.hyphenate.easeui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EaseMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<EaseMessageAdapterDelegate> delegates = new ArrayList<>();
    private final List<EMMessage> data = new ArrayList<>();

    public EaseMessageAdapter() {
        delegates.addAll(EaseMessageTypeSetManager.getInstance().createDelegates());
    }

    public void setData(List<EMMessage> messages) {
        data.clear();
        if (messages != null) {
            data.addAll(messages);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private int delegateIndex(EMMessage message, int position) {
        int last = delegates.size() - 1;
        for (int i = 0; i < last; i++) {
            if (delegates.get(i).isForViewType(message, position)) {
                return i;
            }
        }
        return last;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = data.get(position);
        return delegateIndex(message, position) * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType() / 2).onBindViewHolder(holder, position, data.get(position));
    }
}
