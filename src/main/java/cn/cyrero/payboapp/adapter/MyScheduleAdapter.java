/*
 * Draws schedule choices as text cells. The label comes from a string resource id, and the
 * background color and selected state follow the bean's isSelect flag.
 */
package cn.cyrero.payboapp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.ScheduleInitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyScheduleAdapter extends BaseQuickAdapter<ScheduleInitBean, BaseViewHolder> {

    public MyScheduleAdapter() {
        super(R.layout.adapter_my_schedule_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScheduleInitBean item) {
        TextView tv_item = helper.getView(R.id.tv_item);
        tv_item.setText(item.textId);
        // setBackgroundColor takes an ARGB value, so bgSelectColor and bgNormalColor must hold
        // color values, not resource ids.
        tv_item.setBackgroundColor(item.isSelect ? item.bgSelectColor : item.bgNormalColor);
        tv_item.setSelected(item.isSelect);
    }
}
