/*
 * Holds a page of committee members: a string result state and a wrapper with the member list and
 * a page count. Each member is an AoolyVolunteerListEntity.DataBeanX.DataBean with one added
 * position string.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 居委会成员
 */
public class NhcMemberListEntity {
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
         * Changing the parent type changes what every member here carries, since this class adds
         * only position.
         */
        public static class DataBean extends AoolyVolunteerListEntity.DataBeanX.DataBean {
            private String position;

            public String getPosition() {
                return position;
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
