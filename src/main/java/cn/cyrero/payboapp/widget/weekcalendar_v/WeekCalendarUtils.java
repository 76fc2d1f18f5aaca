package cn.cyrero.payboapp.widget.weekcalendar_v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Month and week arithmetic for WeekCalendarV. Weeks run Monday to Sunday. A month's days are
 * padded with the days of the neighbouring months that share its first and last week (flagged
 * lastMonthDay / nextMonthDay), so every week has seven days. CalendarData.week holds the column,
 * 1 (Monday) to 7 (Sunday).
 */
public class WeekCalendarUtils {

    private static final List<String> WEEK_LABELS = Collections.unmodifiableList(
            Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));

    private WeekCalendarUtils() {
    }

    /** The labels of the seven columns, Monday first. */
    public static List<String> getWeekLabels() {
        return WEEK_LABELS;
    }

    /** Column of a date, 1 (Monday) to 7 (Sunday). */
    private static int weekdayOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        int dow = c.get(Calendar.DAY_OF_WEEK); // Sunday = 1 ... Saturday = 7
        return dow == Calendar.SUNDAY ? 7 : dow - 1;
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static CalendarData day(int year, int month, int day, int week) {
        CalendarData d = new CalendarData(year, month, day);
        d.week = week;
        return d;
    }

    /**
     * The days of the month of the given date, from the Monday of its first week to the Sunday of
     * its last week.
     */
    public static List<CalendarData> getDaysOfMonth(CalendarData date) {
        List<CalendarData> days = new ArrayList<>();
        int year = date.year;
        int month = date.month;
        int count = daysInMonth(year, month);

        int leading = getFirstDayWeekday(date) - 1;
        if (leading > 0) {
            CalendarData prev = prevMonth(date);
            int prevCount = daysInMonth(prev.year, prev.month);
            for (int i = leading; i > 0; i--) {
                CalendarData d = day(prev.year, prev.month, prevCount - i + 1, leading - i + 1);
                d.lastMonthDay = true;
                days.add(d);
            }
        }
        for (int i = 1; i <= count; i++) {
            days.add(day(year, month, i, weekdayOf(year, month, i)));
        }
        int trailing = getLastDayWeekOffset(date);
        if (trailing > 0) {
            CalendarData next = nextMonth(date);
            for (int i = 1; i <= trailing; i++) {
                CalendarData d = day(next.year, next.month, i, 7 - trailing + i);
                d.nextMonthDay = true;
                days.add(d);
            }
        }
        return days;
    }

    /** Splits consecutive days into weeks of seven, keyed 0, 1, 2 ... in order. */
    public static Map<Integer, List<CalendarData>> groupByWeek(List<CalendarData> days) {
        Map<Integer, List<CalendarData>> weeks = new LinkedHashMap<>();
        for (int i = 0; i < days.size(); i++) {
            int index = i / 7;
            List<CalendarData> week = weeks.get(index);
            if (week == null) {
                week = new ArrayList<>();
                weeks.put(index, week);
            }
            week.add(days.get(i));
        }
        return weeks;
    }

    /** The key of the week holding the date, or -1 when no week holds it. */
    public static int indexOfWeek(Map<Integer, List<CalendarData>> weeks, CalendarData date) {
        if (weeks == null || date == null) {
            return -1;
        }
        for (Map.Entry<Integer, List<CalendarData>> entry : weeks.entrySet()) {
            for (CalendarData d : entry.getValue()) {
                if (d.isSameDay(date)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    /** Column (1 = Monday ... 7 = Sunday) of the first day of the date's month. */
    public static int getFirstDayWeekday(CalendarData date) {
        return weekdayOf(date.year, date.month, 1);
    }

    /**
     * How many days of the next month complete the last week of the date's month: 0 when the
     * month ends on a Sunday.
     */
    public static int getLastDayWeekOffset(CalendarData date) {
        return 7 - weekdayOf(date.year, date.month, daysInMonth(date.year, date.month));
    }

    /** The first day of the month after the date's month. */
    public static CalendarData nextMonth(CalendarData date) {
        return date.month == 12 ? new CalendarData(date.year + 1, 1, 1) : new CalendarData(date.year, date.month + 1, 1);
    }

    /** The first day of the month before the date's month. */
    public static CalendarData prevMonth(CalendarData date) {
        return date.month == 1 ? new CalendarData(date.year - 1, 12, 1) : new CalendarData(date.year, date.month - 1, 1);
    }
}
