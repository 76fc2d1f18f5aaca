package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The requirement tags of a live session, one label each. */
public class LiveTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveTagAdapter(ArrayList<String> data) {
        super(R.layout.adapter_new_tags_item, data);
    }

    /** Shows these tags instead (none for null). */
    public void setData(List<String> tags) {
        setList(tags != null ? tags : new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }
}
