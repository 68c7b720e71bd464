/*
 * Holds a paged list response. The rows are at data.data, and the page count is at
 * data.otherData.pages. Each row holds a person's application details together with its audit
 * state and remark. The class has getters only, so its values are set from outside. Rows are
 * Serializable, so a caller can pass one whole between screens.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 志愿者 / 申请列表
 */
public class AoolyVolunteerListEntity {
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

    /**
     * Wraps the list together with its paging info; the outer data field holds this object rather
     * than the list itself.
     */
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
         * Serializable so a row can travel whole in an Intent or Bundle; every field is a String
         * or an int, so no further work is needed.
         */
        public static class DataBean implements Serializable {
            private String id;
            /**
             * Audit state and sex are int codes whose meanings are not defined in this class.
             */
            private int auditState;
            private String auditRemark;
            private String headImg;
            private String name;
            private int sex;
            private int age;
            private String nation;
            private String politicsFace;
            private String phone;
            private String remarks;
            private String content;
            private String address;
            /**
             * Kept as the raw string; it is not parsed into a date here.
             */
            private String createTime;
            private String comId;

            public String getId() {
                return id;
            }

            public int getAuditState() {
                return auditState;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getNation() {
                return nation;
            }

            public String getPoliticsFace() {
                return politicsFace;
            }

            public String getPhone() {
                return phone;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getContent() {
                return content;
            }

            public String getAddress() {
                return address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getComId() {
                return comId;
            }
        }

        /**
         * Paging info; pages is the page count the server reports for the list.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
