/*
 * Holds one page of redemption codes: DataBeanX carries the code list and otherData the page
 * count. Each DataBean gives a state code, the activity name, an end time string and the code
 * text. Fields stay null or 0 unless filled by reflection.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 兑换码列表
 */
public class ExchangeCodeListEntity {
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

        public static class DataBean {
            /**
             * State is an int code whose meanings are not set here, and an unfilled field also
             * reads 0.
             */
            private int state;
            private String activityName;
            /**
             * End time is a plain string and is neither parsed nor compared in this class.
             */
            private String endTime;
            private String changeStr;

            public int getState() {
                return state;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getChangeStr() {
                return changeStr;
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
