/*
 * Scales a color's existing alpha by a factor and keeps its RGB part.
 */
package com.lorleria.qybaseutil.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * 给颜色设置透明度，alpha 限制在 0~1 之间
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        if (alpha < 0) alpha = 0;
        if (alpha > 1) alpha = 1;
        // An alpha of 255 scaled by 0.5 gives 127, because the cast truncates.
        int a = (int) (Color.alpha(baseColor) * alpha);
        return (a << 24) | (baseColor & 0x00FFFFFF);
    }
}
