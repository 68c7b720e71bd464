/*
 * Holds a paged sign-up list response. Each row has only an image and a name, and otherData
 * carries total and pages for paging. The class has getters only.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 报名列表
 */
public class AplayListEntity {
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
             * The image value is kept as given; any prefixing to form an address happens in the
             * caller.
             */
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }

        public static class OtherDataBean {
            /**
             * total is a String while pages is an int, so a caller needing a number must parse
             * total.
             */
            private String total;
            private int pages;

            public String getTotal() {
                return total;
            }

            public int getPages() {
                return pages;
            }
        }
    }
}
