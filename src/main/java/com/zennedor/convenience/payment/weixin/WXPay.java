/*
 * Sends a WeChat pay request and routes its later result to one callback. A single static instance
 * holds the IWXAPI, registered with the appid passed on the first getInstance call. doPay stores
 * the callback, fails fast if WeChat is missing or the JSON is bad, and otherwise sends a PayReq.
 * The answer arrives separately: the WeChat callback screen calls onResp on the same instance,
 * which maps errCode to a callback and clears it. onResp must follow doPay; without a pending
 * callback it does nothing.
 */
package com.zennedor.convenience.payment.weixin;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：doPay把服务端给的支付参数交给微信，支付结果由微信回调页交回onResp
 */
public class WXPay {

    //未安装微信或版本过低
    public static final int NO_OR_LOW_WX = 1;
    //支付参数错误
    public static final int ERROR_PAY_PARAM = 2;
    //支付失败
    public static final int ERROR_PAY = 3;

    private IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;
    /**
     * Shared static instance, so the callback screen can reach the callback stored by doPay
     * without holding a reference to it.
     */
    private static WXPay mWXPay;

    private WXPay(Context context, String wx_appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wx_appid);
    }

    /**
     * @param wx_appid 微信返回参数中的appid
     */
    public static WXPay getInstance(Context context, String wx_appid) {
        if (mWXPay == null) {
            // The application context avoids pinning an Activity in the static field. Only this
            // first call's wx_appid is registered; later calls return the existing instance and
            // ignore their arguments.
            mWXPay = new WXPay(context.getApplicationContext(), wx_appid);
        }
        return mWXPay;
    }

    /**
     * @param pay_param 支付参数json：appid、partnerid、prepayid、package、noncestr、timestamp、sign
     */
    public void doPay(String pay_param, WXPayResultCallBack callback) {
        mCallback = callback;
        // Reports NO_OR_LOW_WX at once and clears the callback, so no onResp will find it.
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            mCallback = null;
            return;
        }
        JSONObject param;
        try {
            // Malformed JSON ends the call with ERROR_PAY_PARAM; nothing is sent to WeChat.
            param = new JSONObject(pay_param);
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            mCallback = null;
            return;
        }
        PayReq req = new PayReq();
        // optString yields an empty string for a missing key, so a JSON lacking some keys is still
        // sent with empty fields instead of failing here.
        req.appId = param.optString("appid");
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");
        // The return value is not checked; the only result path is a later onResp.
        mWXApi.sendReq(req);
    }

    /**
     * 微信支付结果（微信回调页拿到的errCode）：0成功，-1错误，-2用户取消
     */
    public void onResp(int error_code) {
        if (mCallback == null) {
            return;
        }
        // 0 calls onSuccess and -2 calls onCancel; any other code, for example -1, becomes
        // ERROR_PAY.
        if (error_code == 0) {
            mCallback.onSuccess();
        } else if (error_code == -2) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }
        mCallback = null;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
