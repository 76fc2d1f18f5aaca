/*
 * Builds a two-month date picker shown as a bottom dialog. showCalendarDialog makes one
 * MonthTimeEntity for the current month and one for the next through buildMonth, then gives both
 * to a LiveCalendarAdapter in a vertical RecyclerView. buildMonth lays out each month as leading
 * blank cells followed by one cell per day, and marks today, the previously selected day and which
 * days may be picked. Day taps and the optional clear button both report through the same
 * MonthTimeCallback.
 */
package cn.cyrero.payboapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.adapter.LiveCalendarAdapter;
import cn.cyrero.payboapp.bean.other.MonthTimeEntity;
import cn.cyrero.payboapp.bean.other.MonthTimeEntity.DayTimeEntity;
import cn.cyrero.payboapp.listener.MonthTimeCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialogHelper {
    /**
     * Mutates startCal, which ends on the last day of its month, so each call needs its own
     * Calendar. The selected date matches only when both its year and its zero-based Calendar
     * month equal this month's.
     */
    private static MonthTimeEntity buildMonth(Calendar startCal, int viewType, boolean isCurrentMonth, DayTimeEntity selectDate) {
        int currentYear = startCal.get(Calendar.YEAR);
        int currentMonth = startCal.get(Calendar.MONTH);
        int currentDay = startCal.get(Calendar.DATE);
        boolean isSelected = false;
        if (selectDate != null) {
            int selectedY = selectDate.year;
            int selectMonth = selectDate.month;
            if (selectedY == currentYear && selectMonth == currentMonth) {
                isSelected = true;
            }
        }
        MonthTimeEntity monthTimeEntity = new MonthTimeEntity(currentYear, currentMonth, DateUtils.formatMillis("yyyy年MM月", startCal.getTimeInMillis()));
        monthTimeEntity.list = new ArrayList<>();

        // Padding for a Sunday-first grid: DAY_OF_WEEK is 1 for Sunday, so a month starting on a
        // Wednesday (4) gets three blank cells with day 0.
        startCal.set(Calendar.DAY_OF_MONTH, 1);
        int currentMonthFirstDay = startCal.get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < currentMonthFirstDay - 1; i++) {
            monthTimeEntity.list.add(new DayTimeEntity(0, currentMonth, currentYear, viewType, false, false, false));
        }
        // Moving to the first of the next month and back one day lands on this month's last date;
        // for example, 1 March minus one day gives 28 or 29 for February.
        startCal.add(Calendar.MONTH, 1);
        startCal.add(Calendar.DATE, -1);
        int currentMonthDays = startCal.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= currentMonthDays; i++) {
            boolean isAbleSelect;
            // In the current month, days from today onward are selectable. In the next month, only
            // days numbered below today's day of month are selectable, so on the 10th, days 1 to 9
            // of next month can be picked.
            if (isCurrentMonth) {
                isAbleSelect = i >= currentDay;
            } else {
                isAbleSelect = i < currentDay;
            }
            monthTimeEntity.list.add(new DayTimeEntity(i, currentMonth, currentYear, viewType, isCurrentMonth && currentDay == i, isSelected && selectDate.day == i, isAbleSelect));
        }
        return monthTimeEntity;
    }

    public static Dialog showCalendarDialog(Context context, DayTimeEntity selectDayTime, boolean needDelete, final MonthTimeCallback clickListener) {
        List<MonthTimeEntity> calenderlList = new ArrayList<>();
        // View type 0 marks the current month and 1 the next; the value is copied into every day
        // cell of that month.
        calenderlList.add(buildMonth(Calendar.getInstance(), 0, true, selectDayTime));
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        calenderlList.add(buildMonth(nextMonth, 1, false, selectDayTime));
        View sendView = View.inflate(context, R.layout.lay_live_calendar, null);
        Dialog dialog = DialogUtils.showDialog(context, sendView, Gravity.BOTTOM, true);
        // The clear button calls onRefresh before closing, so the callback can reset the chosen
        // date.
        if (needDelete) {
            sendView.findViewById(R.id.tv_clear).setVisibility(View.VISIBLE);
            sendView.findViewById(R.id.tv_clear).setOnClickListener((v) -> {
                if (null != clickListener)
                    clickListener.onRefresh();
                dialog.dismiss();
            });
        }

        sendView.findViewById(R.id.imv_close).setOnClickListener((v) -> {
            dialog.dismiss();
        });
        RecyclerView dayRV = sendView.findViewById(R.id.plan_time_calender);
        dayRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LiveCalendarAdapter liveCalendarAdapter = new LiveCalendarAdapter();
        liveCalendarAdapter.setDayClickListener(clickListener);
        dayRV.setAdapter(liveCalendarAdapter);

        liveCalendarAdapter.setList(calenderlList);
        return dialog;
    }

}
