/*
 * Response holder with a string status and msg, filled from outside since it has no setters.
 */
package com.zennedor.convenience.entity;

/**
 * 付款码：msg 为二维码内容
 */
public class UserCodeEntity {
    private String resultState;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public String getMsg() {
        return msg;
    }
}
