// Stand-in for the Alipay SDK's PayTask: no Alipay app or pay service here, so every payment is answered "cancelled" (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Tests only: the resultStatus the next payments answer with ("9000" paid, "6001" cancelled, ...).
     */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Answers at once with {resultStatus, result, memo}; the order is never sent anywhere.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户中途取消" : "");
        return result;
    }
}
