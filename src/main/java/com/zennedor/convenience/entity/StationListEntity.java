/*
 * Holds one page of nearby stations: a string result state, a message, and data whose list reuses
 * DefaultStationEntity.DataBean entries, plus a page count. Here the wrapper is named DataBean
 * rather than DataBeanX as in the other list responses.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 附近站点
 */
public class StationListEntity {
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

    public static class DataBean {
        private List<DefaultStationEntity.DataBean> data;
        private OtherDataBean otherData;

        public List<DefaultStationEntity.DataBean> getData() {
            return data;
        }

        public OtherDataBean getOtherData() {
            return otherData;
        }

        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
