/*
 * Holds a WeChat pay order response: msg, the DataBean of signed pay parameters, and OtherDataBean
 * with a numeric balance. DataBean's serialized keys are appid, partnerid, prepayid, package,
 * noncestr, timestamp and sign. These are exactly the keys WXPay.doPay reads with optString, so
 * DataBean turned to JSON is a valid pay_param for it.
 */
package com.zennedor.convenience.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付：msg 订单号，data 整体转成 json 交给 WXPay
 */
public class WeChatPayEntity {
    private String resultState;
    private String msg;
    private DataBean data;
    private OtherDataBean otherData;

    public String getResultState() {
        return resultState;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public OtherDataBean getOtherData() {
        return otherData;
    }

    public static class DataBean {
        private String appid;

        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field needs another name; the annotation maps it back
         * to the JSON key package, which WXPay.doPay reads.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }
    }

    public static class OtherDataBean {
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
