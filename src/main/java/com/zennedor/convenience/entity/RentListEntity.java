/*
 * Holds one page of rentable services: a string result state and a wrapper with the service list
 * plus a page count. Each service has image fields, name, content, id and the rent count and
 * remaining amount, both kept as strings.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 租用服务列表
 */
public class RentListEntity {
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
         * All fields are strings, so an item can be handed on with Java serialization.
         */
        public static class DataBean implements Serializable {
            private String img;
            private String serviceName;
            /**
             * rentNum and surplus are strings, so callers must parse them before comparing or
             * doing arithmetic, and handle null or non-numeric text.
             */
            private String rentNum;
            private String imgs;
            private String surplus;
            private String content;
            private String id;

            public String getImg() {
                return img;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getRentNum() {
                return rentNum;
            }

            public String getImgs() {
                return imgs;
            }

            public String getSurplus() {
                return surplus;
            }

            public String getContent() {
                return content;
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
