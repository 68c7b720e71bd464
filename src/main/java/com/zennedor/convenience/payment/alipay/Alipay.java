/*
 * Runs an Alipay payment and maps its status code to one callback. doPay stores the callback and
 * calls the SDK's PayTask.payV2 on a new thread, because payV2 returns only once the payment ends.
 * It then posts the resultStatus to a main-looper Handler, so onResult and every callback run on
 * the UI thread. onResult chooses one callback method and clears mCallback, so a result is
 * delivered at most once per doPay. getInstance builds a fresh object each time, so callbacks from
 * separate payments never share an instance.
 */
package com.zennedor.convenience.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：PayTask在子线程里调起支付，结果回到主线程交给AlipayResultCallBack
 */
public class Alipay {

    //未知结果
    public static final int ERROR_RESULT = 1;
    //支付失败
    public static final int ERROR_PAY = 2;
    //网络连接错误
    public static final int ERROR_NETWORK = 3;

    private Activity mActivity;
    private AlipayResultCallBack mCallback;
    /**
     * Bound to the main looper, so posts from the worker thread land on the UI thread whichever
     * thread called doPay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Alipay(Activity activity) {
        mActivity = activity;
    }

    /**
     * 每次用当前页面新建，不持有已关闭的页面
     */
    public static Alipay getInstance(Activity activity) {
        return new Alipay(activity);
    }

    /**
     * @param orderInfo 服务端签好名的订单信息
     */
    public void doPay(final String orderInfo, AlipayResultCallBack callback) {
        // Stored before the thread starts; onResult reads it later on the main thread.
        mCallback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void onResult(String resultStatus) {
        // A cleared callback means the result was already delivered, so a repeated result is
        // dropped.
        if (mCallback == null) {
            return;
        }
        // A missing resultStatus key is treated as an unknown result rather than thrown as an
        // error.
        if (resultStatus == null) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        switch (resultStatus) {
            // For example, "9000" calls onSuccess, while "6004" joins "8000" in onDealing because
            // the outcome is not final yet.
            case "9000"://支付成功
                mCallback.onSuccess();
                break;
            case "8000"://正在处理中
            case "6004"://结果未知
                mCallback.onDealing();
                break;
            case "6001"://用户取消
                mCallback.onCancel();
                break;
            case "6002"://网络连接出错
                mCallback.onError(ERROR_NETWORK);
                break;
            case "4000"://支付失败
                mCallback.onError(ERROR_PAY);
                break;
            // Any code not listed, including an empty string, reports ERROR_RESULT.
            default:
                mCallback.onError(ERROR_RESULT);
                break;
        }
        // Cleared after each result so later results for this instance are ignored.
        mCallback = null;
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
