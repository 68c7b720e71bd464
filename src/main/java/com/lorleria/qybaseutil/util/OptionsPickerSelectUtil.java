/*
 * Builds and shows a bottom options picker attached to a caller-supplied container. It comes in a
 * one-column form for a flat list or a three-column linked form, and the chosen indexes reach the
 * caller through the listener.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 底部选项选择器，显示在 decorView（页面的 ContentLayout）中
 */
public class OptionsPickerSelectUtil {

    /**
     * 单级选择
     *
     * @param position 默认选中的位置
     */
    public static <T> void OptionsPickerSelect(Context context, ViewGroup decorView, String title, int position,
                                               List<T> list, OnOptionsSelectListener listener) {
        OptionsPickerView<T> pickerView = new OptionsPickerView<>(context, listener);
        pickerView.setTitleText(title);
        pickerView.setDecorView(decorView);
        // Only the first column is used, so the second and third default indexes are zero.
        pickerView.setSelectOptions(position, 0, 0);
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * 三级联动选择（如省市区），二、三级集合按上一级分组
     */
    public static <T> void OptionsPickerSelect(Context context, ViewGroup decorView, String title,
                                               int position1, int position2, int position3,
                                               List<T> list1, List<List<T>> list2, List<List<List<T>>> list3,
                                               OnOptionsSelectListener listener) {
        OptionsPickerView<T> pickerView = new OptionsPickerView<>(context, listener);
        pickerView.setTitleText(title);
        pickerView.setDecorView(decorView);
        // position2 refers to list2.get(position1), and position3 refers to
        // list3.get(position1).get(position2); for example, province 2 and city 0 preselects
        // list2.get(2).get(0).
        pickerView.setSelectOptions(position1, position2, position3);
        pickerView.setPicker(list1, list2, list3);
        pickerView.show();
    }
}
