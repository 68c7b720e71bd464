/*
 * Holds a paged coin-balance detail response. The rows are at data.data, and the page count is at
 * data.otherData.pages. Each row has an amount, a description, a time, a type and a related object
 * id, all as strings.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 福币明细
 */
public class BalanceLisetEntity {
    /**
     * resultState is an int here, while the other entities keep it as a String, so code that
     * compares result states must use the matching type.
     */
    private int resultState;
    private DataBeanX data;
    private String msg;

    public int getResultState() {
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
            /**
             * The amount is text; callers parse it before any arithmetic.
             */
            private String quota;
            private String info;
            private String createTime;
            private String type;
            /**
             * Id of the object this entry relates to; its kind depends on type.
             */
            private String objId;

            public String getQuota() {
                return quota;
            }

            public String getInfo() {
                return info;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public String getObjId() {
                return objId;
            }
        }

        /**
         * Page count the server reports for the list.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
