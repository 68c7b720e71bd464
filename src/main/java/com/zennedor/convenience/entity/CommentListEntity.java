/*
 * Models a paged comment list response: DataBeanX wraps a list of top-level comments plus
 * otherData with the page count. Each DataBean comment carries its author details and a sonList of
 * SonListBean replies. Replies hold only nickname, time and text and have no list of their own, so
 * nesting stops at two levels. Fields have no setters and stay null or 0 unless filled by
 * reflection.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListEntity {
    private String resultState;
    private DataBeanX data;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private OtherDataBean otherData;

        public List<DataBean> getData() {
            return data;
        }

        public OtherDataBean getOtherData() {
            return otherData;
        }

        public static class DataBean {
            private String headImg;
            private String nickname;
            /**
             * Sex is an int code whose values are not defined here, and 0 is also what an unfilled
             * field holds.
             */
            private int sex;
            private String createTime;
            private String content;
            /**
             * Stays null unless filled, so a comment without replies may give null rather than an
             * empty list; check before iterating.
             */
            private List<SonListBean> sonList;
            private String id;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public List<SonListBean> getSonList() {
                return sonList;
            }

            public String getId() {
                return id;
            }

            /**
             * Replies keep no id or head image, so this data alone cannot address a single reply
             * or show its avatar.
             */
            public static class SonListBean {
                private String nickname;
                private String createTime;
                private String content;

                public String getNickname() {
                    return nickname;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
