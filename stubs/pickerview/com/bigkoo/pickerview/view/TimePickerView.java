/*
 * Stand-in for Android-PickerView / wheelview (com.bigkoo.pickerview, com.contrarywind): a small
 * replacement written for this project from the app's calls (utils/PickerHelper and its callers):
 * time and options pickers that show wheels in a dialog and hand the choice to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour, minute and second wheels (shown as the type flags say), kept inside the
 * range; submit hands the chosen Date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        LinearLayout row = new LinearLayout(context);
        row.setId(idOf(context, "timepicker"));
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Like the options wheels, these six wheels are built in code with no view ids, so only
        // the row and the top bar can be found by id. The library instead inflates a layout whose
        // year-to-second wheels each have an id.
        wvYear = addWheel(row);
        wvMonth = addWheel(row);
        wvDay = addWheel(row);
        wvHours = addWheel(row);
        wvMinutes = addWheel(row);
        wvSeconds = addWheel(row);
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        String[] labels = {pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds};
        boolean[] type = pickerOptions.type;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
            wheels[i].setCyclic(pickerOptions.cyclic);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }

        start = Calendar.getInstance();
        start.clear();
        start.set(1900, Calendar.JANUARY, 1);
        end = Calendar.getInstance();
        end.clear();
        end.set(2100, Calendar.DECEMBER, 31);
        if (pickerOptions.startDate != null) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        }
        if (pickerOptions.endDate != null) {
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        }
        if (start.after(end)) {
            start.setTimeInMillis(end.getTimeInMillis());
        }

        wvYear.setAdapter(new NumericWheelAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
        wvYear.setOnItemSelectedListener(index -> {
            refreshMonths(value(wvMonth));
            refreshDays(value(wvDay));
        });
        wvMonth.setOnItemSelectedListener(index -> refreshDays(value(wvDay)));

        setDate(pickerOptions.date == null ? Calendar.getInstance() : pickerOptions.date);
        buildContent(row, v -> {
            returnData();
            dismiss();
        });
    }

    private static int value(WheelView wheel) {
        Object item = wheel.getAdapter() == null ? null : wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item instanceof Integer ? (Integer) item : 0;
    }

    private static void select(WheelView wheel, int value) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        wheel.setCurrentItem(adapter.indexOf(value));
    }

    private void refreshMonths(int wantedMonth) {
        int year = value(wvYear);
        int min = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int max = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        wvMonth.setAdapter(new NumericWheelAdapter(min, max));
        select(wvMonth, Math.max(min, Math.min(max, wantedMonth)));
    }

    private void refreshDays(int wantedDay) {
        int year = value(wvYear);
        int month = value(wvMonth);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int max = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new NumericWheelAdapter(min, max));
        select(wvDay, Math.max(min, Math.min(max, wantedDay)));
    }

    /** Moves the wheels to this date (kept inside the range). */
    public void setDate(Calendar date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTimeInMillis());
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        select(wvYear, c.get(Calendar.YEAR));
        refreshMonths(c.get(Calendar.MONTH) + 1);
        refreshDays(c.get(Calendar.DAY_OF_MONTH));
        select(wvHours, c.get(Calendar.HOUR_OF_DAY));
        select(wvMinutes, c.get(Calendar.MINUTE));
        select(wvSeconds, c.get(Calendar.SECOND));
    }

    /** The date the wheels show. */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(wvYear), value(wvMonth) - 1, value(wvDay), value(wvHours), value(wvMinutes), value(wvSeconds));
        return c.getTime();
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
