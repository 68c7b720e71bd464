/*
 * User info response with an int resultState and a msg. Its nested DataBean keeps the balance as a
 * String rather than a number, so callers must parse it before doing any arithmetic.
 */
package com.zennedor.convenience.entity;

/**
 * 用户基础信息
 */
public class UserBaseInfoEntity {
    private int resultState;
    private DataBean data;
    private String msg;

    public int getResultState() {
        return resultState;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
