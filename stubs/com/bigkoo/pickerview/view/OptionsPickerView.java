// Stand-in for Android-PickerView's option picker (library not served by any registry): one to three linked wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Option picker with one wheel, or three linked wheels where the second and third lists are
 * grouped by the choices above them. Confirming reports the three indices (0 for missing levels).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;
    private int select1, select2, select3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(0);
                fillWheel3(0);
            }
        });
        if (options2 != null) {
            wheel2 = addWheel();
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillWheel3(0);
                }
            });
        }
        if (options3 != null) {
            wheel3 = addWheel();
        }
        fill(wheel1, options1, select1);
        fillWheel2(select2);
        fillWheel3(select3);
    }

    /**
     * Indices shown first; out-of-range values fall back to 0.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (wheel1 != null) {
            fill(wheel1, options1, select1);
            fillWheel2(select2);
            fillWheel3(select3);
        }
    }

    private void fillWheel2(int select) {
        if (wheel2 == null) return;
        fill(wheel2, group(options2, wheel1.getValue()), select);
    }

    private void fillWheel3(int select) {
        if (wheel3 == null) return;
        List<List<T>> second = group(options3, wheel1.getValue());
        fill(wheel3, group(second, wheel2 == null ? 0 : wheel2.getValue()), select);
    }

    private static <E> List<E> group(List<List<E>> groups, int index) {
        if (groups == null || index < 0 || index >= groups.size()) return null;
        return groups.get(index);
    }

    private void fill(NumberPicker wheel, List<T> items, int select) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = getText(items.get(i));
        }
        // The old labels must be cleared before the range shrinks, or NumberPicker rejects it.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(select >= 0 && select < texts.length ? select : 0);
        wheel.setWrapSelectorWheel(false);
    }

    private String getText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(),
                    wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
