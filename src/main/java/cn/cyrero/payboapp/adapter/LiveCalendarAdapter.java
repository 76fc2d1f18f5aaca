/*
 * Renders a list of months, each with a title and a nested seven-column grid of
 * DayLiveCalendarAdapter cells. A tap on a day is forwarded, together with its month and the day
 * adapter, to the MonthTimeCallback set through setDayClickListener.
 */
package cn.cyrero.payboapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.MonthTimeEntity;
import cn.cyrero.payboapp.listener.MonthTimeCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 月日程表
 */
public class LiveCalendarAdapter extends BaseQuickAdapter<MonthTimeEntity, BaseViewHolder> {

    private MonthTimeCallback dayClickListener;

    public LiveCalendarAdapter() {
        super(R.layout.adapter_live_calendar_item);
    }

    /**
     * The field is read at tap time, so the listener can be set after months have already been
     * bound.
     */
    public void setDayClickListener(MonthTimeCallback dayClickListener){
        this.dayClickListener = dayClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MonthTimeEntity month) {
        helper.setText(R.id.tv_title, month.header);

        RecyclerView recyTimeCalender = helper.getView(R.id.recy_time_calender);
        if (month.list != null && month.list.size() > 0) {
            // A new day adapter is created each time a month is bound, rather than reused across
            // bindings.
            BaseQuickAdapter<MonthTimeEntity.DayTimeEntity, BaseViewHolder> dayAdapter = new DayLiveCalendarAdapter();
            // Seven columns, so each run of seven entries in month.list fills one grid row.
            recyTimeCalender.setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL,false));
            recyTimeCalender.setAdapter(dayAdapter);

            // position indexes month.list, because that same list is handed to the day adapter
            // below.
            dayAdapter.setOnItemClickListener((OnItemClickListener) (adapter,view,position) ->{
                if (dayClickListener != null){
                    // The day adapter is passed along, so the callback has access to the adapter
                    // that shows the tapped day.
                    dayClickListener.onDaySelected(month,month.list.get(position),adapter);
                }
            });

            dayAdapter.setList(month.list);
            recyTimeCalender.setVisibility(View.VISIBLE);
        } else {
            // A null or empty day list hides the grid entirely.
            recyTimeCalender.setVisibility(View.GONE);
        }
    }
}
