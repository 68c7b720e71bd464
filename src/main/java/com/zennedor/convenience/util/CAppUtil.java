/*
 * Passes through to AppUpdataUtil.getAppVersion for the app's version name.
 */
package com.zennedor.convenience.util;

import android.content.Context;

/**
 * 应用信息
 */
public class CAppUtil {

    /**
     * 当前版本名，取不到时为null
     */
    public static String versionName(Context context) {
        return AppUpdataUtil.getAppVersion(context);
    }
}
