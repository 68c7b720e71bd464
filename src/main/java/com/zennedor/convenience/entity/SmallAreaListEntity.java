/*
 * Holds one page of residential areas: a string result state and a wrapper with the area list and
 * a page count. Each area has an image, name, content, property info and id.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 小区列表
 */
public class SmallAreaListEntity {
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
         * All fields are strings, so an area can be handed on with Java serialization.
         */
        public static class DataBean implements Serializable {
            private String image;
            private String name;
            private String content;
            /**
             * propertyInfo is one string; this class does not split or parse it.
             */
            private String propertyInfo;
            private String id;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getPropertyInfo() {
                return propertyInfo;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Only the page count is kept.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
