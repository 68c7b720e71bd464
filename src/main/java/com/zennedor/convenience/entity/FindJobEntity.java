/*
 * Models one page of job posts: DataBeanX holds the post list and otherData the page count. Each
 * DataBean describes one post with its audit state and remark, contact details, pay, location and
 * coordinates, view count and poster nickname. Only DataBean implements Serializable, so a single
 * post can go through Java serialization on its own while the outer wrappers cannot. Fields have
 * no setters and stay null or 0 unless filled by reflection.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 招聘 / 求职列表
 */
public class FindJobEntity {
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
         * With no serialVersionUID declared, the version id is computed from the class shape, so
         * any field change makes posts serialized earlier unreadable.
         */
        public static class DataBean implements Serializable {
            private String id;
            /**
             * Audit state is an int code whose values are not defined here, and 0 is also the
             * unfilled default.
             */
            private int auditState;
            private String auditRemark;
            private String headImg;
            private String linkMan;
            private String position;
            /**
             * Pay, age and coordinates are strings, so any numeric use needs parsing first.
             */
            private String monthMoney;
            private String linkPhone;
            private String content;
            private String age;
            private String area;
            private String address;
            private String lat;
            private String lon;
            private int sex;
            private String createTime;
            /**
             * View count is an int, so it defaults to 0 rather than null.
             */
            private int browseNum;
            /**
             * Kept apart from address and area; how the three are combined is left to the calling
             * code.
             */
            private String addressInfo;
            private String nickname;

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

            public String getLinkMan() {
                return linkMan;
            }

            public String getPosition() {
                return position;
            }

            public String getMonthMoney() {
                return monthMoney;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public String getContent() {
                return content;
            }

            public String getAge() {
                return age;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public int getSex() {
                return sex;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getNickname() {
                return nickname;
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
