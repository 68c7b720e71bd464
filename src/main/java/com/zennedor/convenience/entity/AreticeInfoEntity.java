/*
 * Holds an article-detail response. Its DataBean extends the ArticleListEntity list row, so a
 * detail record carries all the list fields plus content, type, communityName, isLike and
 * isEnroll.
 */
package com.zennedor.convenience.entity;

/**
 * 文章详情
 */
public class AreticeInfoEntity {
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
     * A field added to the list row's DataBean also appears here through inheritance.
     */
    public static class DataBean extends ArticleListEntity.DataBeanX.DataBean {
        private String content;
        private String type;
        private String communityName;
        /**
         * isLike and isEnroll are int flags whose values are not defined in this class.
         */
        private int isLike;
        private int isEnroll;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCommunityName() {
            return communityName;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getIsEnroll() {
            return isEnroll;
        }
    }
}
