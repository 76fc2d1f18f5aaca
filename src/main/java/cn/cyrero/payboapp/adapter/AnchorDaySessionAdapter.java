package cn.cyrero.payboapp.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.result.AnchorRoomDaySessionBean;
import cn.cyrero.payboapp.utils.DecimalUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The sessions of one day of a room, as an anchor sees them: time, hourly wage and the booking
 * button (R.id.tv_order, a child click). Only a session with status 0 can be booked; the others
 * show their status on the disabled button.
 */
public class AnchorDaySessionAdapter extends BaseQuickAdapter<AnchorRoomDaySessionBean.DataBean, BaseViewHolder> {

    public AnchorDaySessionAdapter() {
        super(R.layout.adapter_anchor_day_session_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnchorRoomDaySessionBean.DataBean item) {
        String start = item.sessionStartDate == null ? "" : item.sessionStartDate;
        String end = item.sessionEndDate == null ? "" : item.sessionEndDate;
        // "HH:mm" texts compare in time order; an end not after the start is on the next day.
        boolean nextDay = !start.isEmpty() && !end.isEmpty() && end.compareTo(start) <= 0;
        helper.setText(R.id.tv_time, getContext().getString(
                nextDay ? R.string.widget_session_time_next_day : R.string.widget_session_time, start, end));
        helper.setText(R.id.tv_price, getContext().getString(R.string.widget_session_price,
                DecimalUtils.formatMoney(item.salaryInHour)));

        TextView order = helper.getView(R.id.tv_order);
        int label;
        switch (item.sessionStatusId) {
            case 0:
                label = R.string.widget_session_book;
                break;
            case 1:
                label = R.string.widget_session_booked;
                break;
            case 3:
                label = R.string.widget_session_expired;
                break;
            case 4:
                label = R.string.widget_session_lived;
                break;
            default:
                label = R.string.widget_session_unavailable;
                break;
        }
        order.setText(label);
        order.setEnabled(item.sessionStatusId == 0);
    }
}
