/*
 * Returns Build.BRAND, the brand string set by the device maker.
 */
package com.zennedor.convenience.util;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtils {

    /**
     * 获取手机厂商，如 "HUAWEI"、"HONOR"、"Xiaomi"、"vivo"（调用处忽略大小写比较）
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
