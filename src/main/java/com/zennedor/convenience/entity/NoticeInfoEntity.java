/*
 * Holds one notice's detail response: a string result state, a message, and data with only the
 * notice title and content.
 */
package com.zennedor.convenience.entity;

/**
 * 公告详情
 */
public class NoticeInfoEntity {
    private String resultState;
    private DataBean data;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Has no setters; both fields stay null unless filled when the response is read.
     */
    public static class DataBean {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
