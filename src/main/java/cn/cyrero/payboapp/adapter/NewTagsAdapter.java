/*
 * Shows each string as a label in tv_label. The one-argument constructor lets callers swap in
 * another tag layout, as LookingAnchorAdapter does, as long as it keeps that id.
 */
package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NewTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewTagsAdapter() {
        super(R.layout.adapter_new_tags_item);
    }

    public NewTagsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }
}
