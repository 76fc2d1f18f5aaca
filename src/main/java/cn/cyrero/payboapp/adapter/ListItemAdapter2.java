/*
 * Extends the base list row: selected items get a fake-bold key and a visible check mark under
 * R.id.imv_select.
 */
package cn.cyrero.payboapp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ListItemAdapter2 extends ListItemAdapter{

    public ListItemAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StringKeyValueBean item) {
        // The base binding runs first, so text and selected state are in place before the extra
        // styling is applied.
        super.convert(helper, item);

        TextView tvKey = helper.getView(R.id.tv_key);
        // Bold is turned on or off explicitly, so a reused row never keeps the bold of a
        // previously selected item.
        tvKey.getPaint().setFakeBoldText(item.isSelect);

        helper.setVisible(R.id.imv_select,item.isSelect);
    }
}
