/*
 * Renders menu-style rows from MyItemBean. The icon and key come from resource ids, and the value
 * text is parsed as HTML so it can carry markup. Two flags control the bottom divider and the
 * right-hand image.
 */
package cn.cyrero.payboapp.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.MyItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyItemAdapter extends BaseQuickAdapter<MyItemBean, BaseViewHolder> {
    public MyItemAdapter() {
        super(R.layout.adapter_my_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyItemBean item) {
        helper.setImageResource(R.id.imv_tag, item.imgId);
        helper.setText(R.id.tv_key, item.strId);
        // Html.fromHtml turns tags in value into styled spans; text without markup passes through
        // as is.
        helper.setText(R.id.tv_value, Html.fromHtml(item.value));

        // The divider is shown only when showBottomLine is true, and the right image is hidden
        // when hideRightImg is true.
        helper.setGone(R.id.v_line, !item.showBottomLine);
        helper.setGone(R.id.imv_right, item.hideRightImg);
    }
}
