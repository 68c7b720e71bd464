/*
 * Wraps one page of posted entries: DataBeanX holds the entry list and otherData the page count.
 * Each entry reuses every field of MySendListEntity.DataBeanX.DataBean and adds only sysReply and
 * userType.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 发布列表（投诉建议、邻里互助、活动邀约……）
 */
public class ComplainAdviceEntity {
    private String resultState;
    private DataBeanX data;

    public String getResultState() {
        return resultState;
    }

    public DataBeanX getData() {
        return data;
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

        /**
         * Because it inherits rather than copies, a field added to the parent class appears here
         * too, and an instance can be passed wherever the parent type is expected.
         */
        public static class DataBean extends MySendListEntity.DataBeanX.DataBean {
            private String sysReply;
            private String userType;

            public String getSysReply() {
                return sysReply;
            }

            public String getUserType() {
                return userType;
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
