/*
 * Holds one page of notices: a string result state and a wrapper with the notice list and an
 * OtherDataBean page count, with no message field. Each notice in the list has an end time, image,
 * name and id, while a title and content come from NoticeInfoEntity instead.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeListEntity {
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
             * endTime is kept as raw text; this class neither parses nor formats it.
             */
            private String endTime;
            private String img;
            private String name;
            private String id;

            public String getEndTime() {
                return endTime;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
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
