/*
 * Holds an Alipay payment response: status, message, payload string, and an otherData holding a
 * balance. The class has getters only, so its values are set from outside.
 */
package com.zennedor.convenience.entity;

/**
 * 支付宝支付：msg 订单号，data 支付宝订单串
 */
public class AlipayEntity {
    private String resultState;
    private String msg;
    private String data;
    private OtherDataBean otherData;

    public String getResultState() {
        return resultState;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public OtherDataBean getOtherData() {
        return otherData;
    }

    public static class OtherDataBean {
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
