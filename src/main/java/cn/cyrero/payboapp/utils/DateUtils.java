/*
 * Formats and parses dates through SimpleDateFormat patterns in the default time zone, creating a
 * new formatter on each call so no formatter is shared between calls. Two helpers also split a
 * count of seconds into zero-padded hours and minutes.
 */
package cn.cyrero.payboapp.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static final String YEAR_MONTH_DOT_PATTERN = "yyyy.MM";
    public static final String YEAR_PATTERN = "yyyy";
    public static final String MONTH_DAY_CN_PATTERN = "MM月dd日";
    public static final String MONTH_DAY_PATTERN = "MM.dd";


    /**
     * 格式化秒数为 HH:mm:ss。
     */
    public static String formatSeconds(int duration) {
        // For example, 3725 seconds gives ss=5 and mm=62, then hh=1 and mm=2, so the result is
        // "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
        int ss = duration % 60;
        int mm = duration / 60;
        int hh = 0;
        if (mm >= 60) {
            hh = mm / 60;
            mm = mm % 60;
        }
        String sec = (ss < 10 ? "0" : "") + ss;
        String min = (mm < 10 ? "0" : "") + mm;
        String hou = (hh < 10 ? "0" : "") + hh;
        return hou + ":" + min + ":" + sec;
    }


    /**
     * 根据时间戳转换成时间
     */
    public static String formatTimestamp(Long timestamp) {
        // The Long is unboxed by new Date, so a null timestamp throws NullPointerException.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATETIME_PATTERN);
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * 格式化日期
     */
    public static String formatMillis(String pattern, long time) {
        return formatWithPattern(pattern, new Date(time));
    }


    /**
     * 格式化日期
     */
    public static String formatWithPattern(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is caught here so the caller gets "".
        try {
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String convertPattern(String date,String oldPattern, String newPattern)
    {
        if(TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat newSdf=new SimpleDateFormat(newPattern);
        try {
            // Only ParseException is caught, giving "" when the text does not match oldPattern; an
            // invalid pattern still throws IllegalArgumentException to the caller.
            return newSdf.format(new SimpleDateFormat(oldPattern).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    
    public static String formatDay(Long date1) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(new Date(date1));
    }

    /**
     * 解析时间成对应的毫秒数。
     */
    public static long parseDateTime(String str) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DATETIME_PATTERN);
        // Text that does not match the full date-time pattern raises ParseException, which is
        // passed to the caller.
        return sdf.parse(str).getTime();
    }

    /**
     * The input is in seconds and leftover seconds are dropped, so 3725 gives 62 minutes, split
     * into 1 hour and 2 minutes, which is "01时02分".
     */
    public static String formatDuration(long outTime) {
        long minutes = outTime / 60; // 单位：分钟
        long hours = 0;
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        String min = (minutes < 10 ? "0" : "") + minutes;
        String hou = (hours < 10 ? "0" : "") + hours;
        return hou + "时" + min + "分";
    }
}
