/*
 * Binds one calendar day cell: a day number, or "今天" for today. A selected day gets a red rounded
 * background, white text and a "直播" caption. An unselected day gets a plain background, with
 * colour cues for weekends and for days that cannot be selected.
 */
package cn.cyrero.payboapp.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.MonthTimeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 日日程表
 */
public class DayLiveCalendarAdapter extends BaseQuickAdapter<MonthTimeEntity.DayTimeEntity, BaseViewHolder> {

    public DayLiveCalendarAdapter() {
        super(R.layout.adapter_day_live_calendar_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MonthTimeEntity.DayTimeEntity dayTime) {
        FrameLayout layMain = helper.getView(R.id.lay_main);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvLabel = helper.getView(R.id.tv_label);

        // A day of 0 clears the label text; only non-zero days get a number or "今天".
        if (dayTime.day != 0) {
            // 特殊处理下今天的日期
            String dateText = dayTime.isToday ? "今天" : dayTime.day + "";
            tvLabel.setText(dateText);
        } else {
            tvLabel.setText("");
        }

        // The text colour is set on every binding, so a recycled cell never keeps the colour of
        // the day it showed before.
        Resources resources = getContext().getResources();
        // 选中了一天
        tvLabel.setTextColor(resources.getColor(dayTime.isSelect ? R.color.white : R.color.color_1A));

        // INVISIBLE rather than GONE keeps the caption's layout space, so selected and unselected
        // cells are laid out the same way.
        tvDesc.setVisibility(dayTime.isSelect ? View.VISIBLE : View.INVISIBLE);

        if (dayTime.isSelect) {
            helper.setBackgroundResource(R.id.lay_main, R.drawable.bg_red_radius8_shape);
            tvDesc.setText("直播");
        } else {
            // Clearing the background is needed because a recycled cell may still carry the red
            // drawable from a selected day.
            layMain.setBackground(null);
            // Later setTextColor calls override earlier ones, so an unselectable weekend day ends
            // up grey, not red.
            if (dayTime.isWeekend()){ // 周末高亮
                tvLabel.setTextColor(resources.getColor(R.color.color_red));
            }
            if (!dayTime.canSelect) { // 不可用的是灰色
                tvLabel.setTextColor(resources.getColor(R.color.color_C8C9CC));
            }

        }
    }
}
