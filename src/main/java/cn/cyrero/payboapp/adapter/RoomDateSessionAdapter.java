/*
 * Shows a strip of session dates. Each cell has a weekday label, the day of the month, a session
 * marker when any orders exist, and an oval highlight on the selected date.
 */
package cn.cyrero.payboapp.adapter;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.RoomDateSessionBean;
import cn.cyrero.payboapp.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RoomDateSessionAdapter extends BaseQuickAdapter<RoomDateSessionBean.DataBean, BaseViewHolder> {

    public RoomDateSessionAdapter() {
        super(R.layout.adapter_room_date_session_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomDateSessionBean.DataBean item) {
        helper.setText(R.id.tv_week, item.weekFormat);
        // Reformats the yyyy-MM-dd value to its day part only, so a date whose day is 07 shows as
        // "07".
        helper.setText(R.id.tv_time, DateUtils.convertPattern(item.roomSessionDate, "yyyy-MM-dd", "dd"));

        // The marker is hidden when orderedCount is zero or negative.
        helper.setGone(R.id.tv_session, item.orderedCount <= 0);
        // Both branches set a background and a text color, so a recycled cell never keeps the
        // previous date's highlight.
        helper.setBackgroundResource(R.id.tv_time, item.isSelect ? R.drawable.bg_ff4171_ff0547_oval : R.color.transparent);
        helper.setTextColorRes(R.id.tv_time, item.isSelect ? R.color.white : R.color.color_1A);
    }
}
