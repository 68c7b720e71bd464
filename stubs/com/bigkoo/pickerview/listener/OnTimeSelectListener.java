// Stand-in for Android-PickerView's time-select listener (library not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called with the chosen date when the user confirms a time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
