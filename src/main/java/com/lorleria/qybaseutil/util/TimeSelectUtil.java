/*
 * Opens a bottom date picker bounded either from the start of 1900 up to now, or from now up to
 * ten years ahead. Both paths share one routine that picks the initial date and builds the picker.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 底部日期选择器，显示在 decorView（页面的 ContentLayout）中。
 * type：1 只选年月，2 选年月日
 */
public class TimeSelectUtil {
    private static final int START_YEAR = 1900;
    private static final int FUTURE_YEARS = 10;

    /**
     * 选择今天及以前的日期（如生日）
     *
     * @param time 默认显示的时间（毫秒），0 为今天
     */
    public static void showTime2(Context context, ViewGroup decorView, OnTimeSelectListener listener, int type, String title, long time) {
        Calendar start = Calendar.getInstance();
        // clear drops the current time of day, so the lower bound is exactly 1 January 1900 at
        // midnight.
        start.clear();
        start.set(START_YEAR, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        show(context, decorView, listener, type, title, time, start, end);
    }

    /**
     * 选择今天及以后的日期（如活动时间）
     *
     * @param time 默认显示的时间（毫秒），0 为今天
     */
    public static void showTime3(Context context, ViewGroup decorView, OnTimeSelectListener listener, int type, String title, long time) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Both bounds keep the current time of day; the end is now plus ten calendar years.
        end.add(Calendar.YEAR, FUTURE_YEARS);
        show(context, decorView, listener, type, title, time, start, end);
    }

    private static void show(Context context, ViewGroup decorView, OnTimeSelectListener listener, int type, String title,
                             long time, Calendar start, Calendar end) {
        Calendar date = Calendar.getInstance();
        // A time of 0 keeps the current moment as the preselected date.
        if (time != 0) {
            date.setTimeInMillis(time);
        }
        // Only type 1 passes false here, so any other value behaves like 2.
        TimePickerView pickerView = new TimePickerView(context, type != 1, listener);
        pickerView.setTitleText(title);
        pickerView.setDecorView(decorView);
        pickerView.setDate(start, end, date);
        pickerView.show();
    }
}
