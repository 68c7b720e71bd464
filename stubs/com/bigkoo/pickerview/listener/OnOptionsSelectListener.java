// Stand-in for Android-PickerView's option-select listener (library not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called with the chosen index of each level when the user confirms an option picker.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
