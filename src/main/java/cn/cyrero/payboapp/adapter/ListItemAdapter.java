/*
 * Generic list row that binds key, value and hint text. The key view's selected state follows
 * isSelect; ListItemAdapter2 builds on this binding.
 */
package cn.cyrero.payboapp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 通用列表
 */
public class ListItemAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    public ListItemAdapter() {
        super(R.layout.adapter_list_item);
    }

    public ListItemAdapter(int layoutResId) {
        // A custom layout must provide R.id.tv_key, R.id.tv_value and R.id.tv_value_hint.
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean item) {
        helper.setText(R.id.tv_value, item.value);
        helper.setText(R.id.tv_value_hint, item.valueHint);
        TextView tvKey = helper.getView(R.id.tv_key);
        tvKey.setText(item.key);
        // Set on every binding, so a reused row drops the selected state of the item it showed
        // before.
        tvKey.setSelected(item.isSelect);
    }
}
