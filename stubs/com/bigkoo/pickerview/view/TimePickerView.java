// Stand-in for Android-PickerView's time picker (library not served by any registry): year/month(/day) wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date picker with year, month and (optionally) day wheels limited to [start, end]. Confirming
 * reports that date at 00:00 (day 1 when days are hidden).
 */
public class TimePickerView extends BasePickerView {
    private OnTimeSelectListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private Calendar start, end;

    /**
     * @param showDay false shows only year and month
     */
    public TimePickerView(Context context, boolean showDay, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        yearWheel = addWheel();
        monthWheel = addWheel();
        if (showDay) {
            dayWheel = addWheel();
        }
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRange();
            }
        };
        yearWheel.setOnValueChangedListener(changeListener);
        monthWheel.setOnValueChangedListener(changeListener);
    }

    /**
     * Range of selectable dates, then the date shown first (clamped into the range).
     */
    public void setDate(Calendar start, Calendar end, Calendar date) {
        this.start = start;
        this.end = end;
        Calendar shown = date;
        if (shown.before(start)) shown = start;
        if (shown.after(end)) shown = end;
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(shown.get(Calendar.YEAR));
        updateRange();
        monthWheel.setValue(shown.get(Calendar.MONTH) + 1);
        updateRange();
        if (dayWheel != null) {
            dayWheel.setValue(shown.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Limits month and day to the chosen year and month and to [start, end].
     */
    private void updateRange() {
        int year = yearWheel.getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        int month = clamp(monthWheel.getValue(), minMonth, maxMonth);
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(maxMonth);
        monthWheel.setValue(month);
        monthWheel.setWrapSelectorWheel(false);
        if (dayWheel == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1)
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1)
                ? end.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = clamp(dayWheel.getValue(), minDay, maxDay);
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(maxDay);
        dayWheel.setValue(day);
        dayWheel.setWrapSelectorWheel(false);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onConfirm(View v) {
        if (listener == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1,
                dayWheel == null ? 1 : dayWheel.getValue());
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
