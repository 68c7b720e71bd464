/*
 * Converts dp to pixels using the application's display density.
 */
package com.lorleria.qybaseutil.util;

import com.lorleria.qybaseutil.app.BaseAppliction;

public class DisplayUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(float dp) {
        float density = BaseAppliction.getContext().getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
