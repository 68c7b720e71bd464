/*
 * Sizes a view for an evenly split row: it derives the item width from the app window width and
 * applies the given aspect ratio to the view's layout params.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按屏幕宽度和宽高比设置控件尺寸：宽 = (屏幕宽 - 总边距) / 列数，高 = 宽 * heightRatio / widthRatio。
 */
public class ViewHeightUtil {

    /**
     * 只设置高度
     */
    public static void setViewHeight(Context context, View view, int margin, int columns, int widthRatio, int heightRatio) {
        int width = getItemWidth(context, margin, columns);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplication comes before integer division: a 1080 window, margin 60 and 3 columns
        // give width 340, and a 4:3 ratio gives height 340*3/4 = 255.
        params.height = width * heightRatio / widthRatio;
        view.setLayoutParams(params);
    }

    /**
     * 同时设置宽度和高度
     */
    public static void setViewSize(Context context, View view, int margin, int columns, int widthRatio, int heightRatio) {
        int width = getItemWidth(context, margin, columns);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width * heightRatio / widthRatio;
        view.setLayoutParams(params);
    }

    private static int getItemWidth(Context context, int margin, int columns) {
        // margin is the total horizontal space taken from the row, not the space per side.
        return (ScreenUtil.getWindowSize(context)[0] - margin) / columns;
    }
}
