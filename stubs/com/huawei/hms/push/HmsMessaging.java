// Stand-in for Huawei HMS push messaging (HMS not available here): topic calls finish unsuccessfully.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> subscribe(String topic) {
        return new Task<>(false);
    }

    public Task<Void> unsubscribe(String topic) {
        return new Task<>(false);
    }
}
