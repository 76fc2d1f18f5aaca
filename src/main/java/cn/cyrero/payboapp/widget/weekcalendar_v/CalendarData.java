/*
 * A date held as year, 1-based month and day (formatAfterDays passes month - 1 to Calendar), plus
 * a week value that defaults to -1 and flags for days of the next or previous month. It can
 * compare itself with another date and format itself for the week calendar.
 */
package cn.cyrero.payboapp.widget.weekcalendar_v;

import cn.cyrero.payboapp.utils.DateUtils;

import java.util.Calendar;

public class CalendarData {


    public int year;
    public int month;
    public int day;
    public int week = -1;
    public boolean nextMonthDay = false;
    public boolean lastMonthDay = false;

    public CalendarData() {

    }

    /**
     * Compares only year, month and day, ignoring week and both flags; a null argument throws.
     */
    public boolean isSameDay(CalendarData day) {
        //比较每一项
        return day.day == this.day && day.month == this.month && day.year == this.year;
    }

    @Override
    public String toString() {
        return "CalendarData{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", week=" + week +
                ", isNextMonthDay=" + nextMonthDay +
                ", isLastMonthDay=" + lastMonthDay +
                '}';
    }

    public String toMonthDayString() {
        String month = String.valueOf(this.month);
        String day = String.valueOf(this.day);
        // Pads each part to two digits: month 3 and day 7 give "03/07".
        return String.format("%s/%s", 2 > month.length()?"0" + month:month + "", 2 > day.length()?"0" + day:day + "");
    }

    public CalendarData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * @param yyyy_MM_dd yyyy-MM-dd ...
     * @param num        加几天
     */
    public String formatAfterDays(String yyyy_MM_dd, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(this.year, this.month - 1, this.day);
        // Shifts in whole days and rolls over month and year ends; num may be negative.
        // Calendar.getInstance keeps the current time of day.
        if (num != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, num);
        }
        return DateUtils.formatMillis(yyyy_MM_dd, calendar.getTimeInMillis());
    }


}
