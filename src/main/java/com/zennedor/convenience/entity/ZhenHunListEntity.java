/*
 * Holds one page of a listing response. The outer object carries resultState and a DataBeanX,
 * which itself wraps the list under another data key, so entries are reached as
 * getData().getData(). Next to the list, OtherDataBean reports the page count. Entries are
 * Serializable so a single one can travel as an Intent or Bundle extra.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 征婚列表
 */
public class ZhenHunListEntity {
    private String resultState;
    private DataBeanX data;

    public String getResultState() {
        return resultState;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Second wrapper level: the JSON data object has its own data array plus otherData, which is
     * why this class sits between the response and the entries.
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
         * Every field is a String or int, so default Java serialization covers the whole entry.
         * Numeric-looking values such as age, height and income stay text as received.
         */
        public static class DataBean implements Serializable {
            private String headImg;
            private String nickname;
            /**
             * sex and auditState are the only int fields here, so they are compared as numbers
             * rather than strings.
             */
            private int sex;
            private String age;
            private String createTime;
            private String height;
            private String position;
            private String income;
            private String wechat;
            private String qq;
            private String declaration;
            private String content;
            private String imgs;
            private String id;
            private int auditState;
            private String auditRemark;
            private String remarks;
            private String comId;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHeight() {
                return height;
            }

            public String getPosition() {
                return position;
            }

            public String getIncome() {
                return income;
            }

            public String getWechat() {
                return wechat;
            }

            public String getQq() {
                return qq;
            }

            public String getDeclaration() {
                return declaration;
            }

            public String getContent() {
                return content;
            }

            public String getImgs() {
                return imgs;
            }

            public String getId() {
                return id;
            }

            public int getAuditState() {
                return auditState;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getComId() {
                return comId;
            }
        }

        /**
         * Page count reported alongside the list; it is 0 when the key is absent.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
