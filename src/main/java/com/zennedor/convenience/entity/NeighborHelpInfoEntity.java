/*
 * Holds one post's detail response, reusing every field of a MySendListEntity post and adding user
 * type, type, like and enroll flags, content and an agency fee.
 */
package com.zennedor.convenience.entity;

/**
 * 发布详情
 */
public class NeighborHelpInfoEntity {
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
     * Inherits Serializable from the post type, and its added fields are all String or int, so
     * detail objects serialize as well.
     */
    public static class DataBean extends MySendListEntity.DataBeanX.DataBean {
        private String userType;
        private String type;
        private int isLike;
        private int isEnroll;
        private String content;
        private String agencyFee;

        public String getUserType() {
            return userType;
        }

        public String getType() {
            return type;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getIsEnroll() {
            return isEnroll;
        }

        public String getContent() {
            return content;
        }

        public String getAgencyFee() {
            return agencyFee;
        }
    }
}
