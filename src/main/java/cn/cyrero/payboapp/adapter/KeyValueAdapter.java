/*
 * Shows rows with a key and a value, where the value view also carries an optional hint.
 */
package cn.cyrero.payboapp.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class KeyValueAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    public KeyValueAdapter() {
        super(R.layout.adapter_key_value_item);
    }

    /**
     * A custom layout must provide R.id.tv_key and R.id.tv_value.
     */
    public KeyValueAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean item) {
        helper.setText(R.id.tv_key, item.key);

        TextView tvViewValue = helper.getView(R.id.tv_value);
        tvViewValue.setText(item.value);
        // The hint is set on every binding, with "" standing in for an empty valueHint, so a
        // reused row never keeps the previous row's hint.
        tvViewValue.setHint(TextUtils.isEmpty(item.valueHint) ? "" : item.valueHint);
    }
}
