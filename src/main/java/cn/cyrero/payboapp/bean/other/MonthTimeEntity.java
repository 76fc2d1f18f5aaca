/*
 * Models a calendar month as a header and a list of day cells. Each day carries today, selected
 * and selectable flags. A day can turn itself into epoch milliseconds or tell whether it falls on
 * a weekend, using the default Calendar. The constructors each fill only part of the month fields
 * and leave the rest at zero or null.
 */
package cn.cyrero.payboapp.bean.other;

import java.util.Calendar;
import java.util.List;

public class MonthTimeEntity {
    public int year;
    public int month;
    public String header;
    public List<DayTimeEntity> list;

    public MonthTimeEntity() {
    }

    public MonthTimeEntity(String header) {
        this.header = header;
    }

    public MonthTimeEntity(String header, List<DayTimeEntity> list) {
        this.header = header;
        this.list = list;
    }

    public MonthTimeEntity(int year, int month, String header) {
        this.year = year;
        this.month = month;
        this.header = header;
    }

    public static class DayTimeEntity {
        public int day;
        /**
         * Both methods below pass this straight into Calendar.MONTH, where January is 0.
         */
        public int month;
        public int year;
        public int monthPosition;
        public boolean isToday;
        public boolean isSelect;
        public boolean canSelect;

        public DayTimeEntity(int day, int month, int year, int monthPosition, boolean isToday, boolean isSelect, boolean canSelect) {
            this.day = day;
            this.month = month;
            this.year = year;
            this.monthPosition = monthPosition;
            this.isToday = isToday;
            this.isSelect = isSelect;
            this.canSelect = canSelect;
        }

        /**
         * Starts from the current instant, so the hour, minute, second and millisecond of the call
         * are kept. Two calls on the same day give different values. The default Calendar is
         * lenient, so an out-of-range day rolls over. For example, year 2023, month 1 and day 30
         * become March 2.
         */
        public long getTimeInMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, this.month);
            calendar.set(Calendar.DAY_OF_MONTH, this.day);
            return calendar.getTimeInMillis();
        }

        /**
         * Uses the same lenient date build as getTimeInMillis, then checks DAY_OF_WEEK against
         * Saturday and Sunday only.
         */
        public boolean isWeekend() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, this.month);
            calendar.set(Calendar.DAY_OF_MONTH, this.day);
            // 获取是那一天。
            int weekNum = calendar.get(Calendar.DAY_OF_WEEK);
            return weekNum == Calendar.SUNDAY || weekNum == Calendar.SATURDAY;
        }

    }
}
