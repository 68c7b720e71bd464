/*
 * Turns a Date into a short Chinese label with one time unit, and trims date strings. The first
 * two methods count the time remaining until a future date. The third counts the time elapsed
 * since a past date. All three split the gap into years, months, days, hours, minutes and seconds,
 * using 30-day months and 360-day years. Only the largest nonzero unit is shown, truncated toward
 * zero. fromatTime keeps the part of a string before its last space.
 */
package com.zennedor.convenience.util;

import android.text.TextUtils;

import java.util.Date;

public class GoodsTimeFormatUtil {
    /**
     * Counts down to startdate. A date 90 minutes ahead is 5,400,000 ms: years, months and days
     * are 0, hours is 1, so the result is "1小时". A date under a minute away yields seconds, such
     * as "42秒".
     */
    public static String formerlytime(Date startdate) {
        if (startdate == null) {
            return "";
        }
        long different = startdate.getTime() - System.currentTimeMillis();

        // A null date, or one now or in the past, yields an empty string rather than a zero count.
        if (different <= 0) {
            return "";
        }
        if (different >= 0) {

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            long monthInMilli = daysInMilli * 30;
            // Worked case: 400 days is 1 year of 360 days with 40 days left over, which is also 1
            // month. The label keeps only the year and gives "1年".
            long yearInMilli = monthInMilli * 12;

            // Each division is followed by a modulo, so every smaller unit counts only what the
            // larger units left.
            long elapsedYears = different / yearInMilli;
            different = different % yearInMilli;

            long elapsedMonth = different / monthInMilli;
            different = different % monthInMilli;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;
            if (elapsedYears > 0) {
                return elapsedYears + "年";
            } else if (elapsedMonth > 0) {
                return elapsedMonth + "个月";
            } else if (elapsedDays > 0) {
                return elapsedDays + "天";
            } else if (elapsedHours > 0) {
                return elapsedHours + "小时";
            } else if (elapsedMinutes > 0) {
                return elapsedMinutes + "分钟";
            } else if (elapsedSeconds >= 0) {
                return elapsedSeconds + "秒";
            } else {
                return "时间错误";
            }
        } else {

            return "";
        }

    }

    /**
     * Matches formerlytime, except each unit has a leading space. Anything under a minute becomes
     * " 刚刚", also with a leading space, instead of a seconds count.
     */
    public static String formerlytime2(Date startdate) {
        if (startdate == null) {
            return "";
        }
        long different = startdate.getTime() - System.currentTimeMillis();

        if (different <= 0) {
            return "";
        }
        if (different >= 0) {

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            long monthInMilli = daysInMilli * 30;
            long yearInMilli = monthInMilli * 12;

            long elapsedYears = different / yearInMilli;
            different = different % yearInMilli;

            long elapsedMonth = different / monthInMilli;
            different = different % monthInMilli;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;
            if (elapsedYears > 0) {
                return elapsedYears + " 年";
            } else if (elapsedMonth > 0) {
                return elapsedMonth + " 个月";
            } else if (elapsedDays > 0) {
                return elapsedDays + " 天";
            } else if (elapsedHours > 0) {
                return elapsedHours + " 小时";
            } else if (elapsedMinutes > 0) {
                return elapsedMinutes + " 分钟";
            } else if (elapsedSeconds >= 0) {
                return " 刚刚";
            } else {
                return "时间错误";
            }
        } else {

            return "";
        }

    }

    /**
     * Counts time elapsed since last. A time now or in the future gives "刚刚". A time 3 days and 5
     * hours ago gives "3天".
     */
    public static String formerlytime3(Date last) {
        if (last == null) {
            return "";
        }
        long startdate = last.getTime();
        long different = System.currentTimeMillis() - startdate;

        if (different <= 0) {
            return "刚刚";
        }
        if (different >= 0) {

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            long monthInMilli = daysInMilli * 30;
            long yearInMilli = monthInMilli * 12;

            long elapsedYears = different / yearInMilli;
            different = different % yearInMilli;

            long elapsedMonth = different / monthInMilli;
            different = different % monthInMilli;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;
            // This default survives only when every unit above seconds is zero, so any gap under a
            // minute reads "刚刚".
            String result = "刚刚";
            if (elapsedYears > 0) {
                result = elapsedYears + "年";
            } else if (elapsedMonth > 0) {
                result = elapsedMonth + "个月";
            } else if (elapsedDays > 0) {
                result = elapsedDays + "天";
            } else if (elapsedHours > 0) {
                result = elapsedHours + "小时";
            } else if (elapsedMinutes > 0) {
                result = elapsedMinutes + "分钟";
            } else if (elapsedSeconds >= 0) {
                return result;
            } else {
                return "时间错误";
            }
            return result;
        } else {

            return "";
        }

    }

    /**
     * A null or empty input gives "". Otherwise everything from the last space onward is cut off,
     * so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd" and "a b c" becomes "a b". Text without a space
     * is returned unchanged.
     */
    public static String fromatTime(String time){
        if (TextUtils.isEmpty(time)){
            return "";
        }
       if (time.contains(" ")){
           return time.substring(0, time.lastIndexOf(" "));
       }
       return time;
    }
}
