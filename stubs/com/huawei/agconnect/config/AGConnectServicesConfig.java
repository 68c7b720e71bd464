// Stand-in for Huawei AppGallery Connect config (not available here): no configuration values.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    /** 没有 agconnect 配置，任何键都返回 null */
    public String getString(String path) {
        return null;
    }
}
