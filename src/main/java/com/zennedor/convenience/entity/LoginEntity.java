/*
 * Holds the login response: an int result state, unlike the String one in most sibling responses,
 * a message, and the user's data with id, token, account, birthday, balance, sex code, nickname
 * and head image.
 */
package com.zennedor.convenience.entity;

/**
 * 登录
 */
public class LoginEntity {
    /**
     * Typed as int, so callers compare it as a number rather than as text; if it is never set it
     * stays at Java's default 0.
     */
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
        private String userId;
        private String token;
        private String account;
        private String birthday;
        private int balance;
        private int sex;
        private String nickname;
        private String headImg;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getAccount() {
            return account;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getBalance() {
            return balance;
        }

        public int getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
