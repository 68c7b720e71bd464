/*
 * Returns pixel sizes as two-element {width, height} arrays, either for the whole physical display
 * or for the app's current display metrics.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * 屏幕真实尺寸（含状态栏、导航栏）{宽, 高}
     */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills the supplied object, so a fresh DisplayMetrics is made on each
        // call.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 应用可用窗口尺寸 {宽, 高}
     */
    public static int[] getWindowSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
