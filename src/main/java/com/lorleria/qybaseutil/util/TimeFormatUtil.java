/*
 * Converts between time strings, epoch milliseconds and display text, using caller-given patterns
 * in the default locale, and formats durations as clock-style text. The parsing helpers report
 * failure as null or 0 instead of throwing ParseException.
 */
package com.lorleria.qybaseutil.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    /**
     * 字符串转日期，解析失败返回 null
     */
    public static Date string2date(String time, String pattern) {
        if (time == null) return null;
        try {
            // A new formatter is built on each call, so no instance is shared across threads; an
            // invalid pattern still throws IllegalArgumentException.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 毫秒转字符串
     */
    public static String date2string(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 字符串转毫秒，解析失败返回 0
     */
    public static long getStringToDate(String time, String pattern) {
        Date date = string2date(time, pattern);
        // Zero stands for both a failed parse and the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 时间差（毫秒）格式化为 "HH:mm:ss"；showDay 为 true 时超过一天的部分显示为 "N天"
     */
    public static String getTimeDifference(long millis, boolean showDay) {
        if (millis < 0) millis = 0;
        // For 90,061,000 ms, 90061 s gives hour 25, minute 1 and second 1, printed as "25:01:01",
        // or with showDay as "1天01:01:01".
        long seconds = millis / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        String day = "";
        if (showDay && hour >= 24) {
            day = hour / 24 + "天";
            hour = hour % 24;
        }
        return day + String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 星期几，返回 "星期一" ~ "星期日"
     */
    public static String getWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            // Sunday is the only DAY_OF_WEEK value left, so it falls to default.
            default:
                return "星期日";
        }
    }

    /**
     * 播放时长（秒）格式化为 "mm:ss"，超过一小时为 "HH:mm:ss"
     */
    public static String formatPlayTime(long seconds) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // 3725 s gives "01:02:05", while 125 s gives "02:05" because the hour field is dropped
        // when it is zero.
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
