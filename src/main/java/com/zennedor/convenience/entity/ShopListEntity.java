/*
 * Holds one page of shops: a string result state and a wrapper with the shop list and a page
 * count. Each shop has an image, location, type name, shop name, remarks, browse and consult
 * counts and an id. ShopInfoEntity.DataBean extends this item type, so its fields also form part
 * of the shop detail.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 商家列表
 */
public class ShopListEntity {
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
            private String img;
            /**
             * lat and lon are strings here, while ShopSettledEntity keeps them as doubles, so
             * callers must parse these and handle null or bad text.
             */
            private String lat;
            private String lon;
            private String shopTypeName;
            private String shopName;
            private String remarks;
            /**
             * Counters are ints and stay 0 when not set.
             */
            private int browseNum;
            private int consultNum;
            private String id;

            public String getImg() {
                return img;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public String getShopName() {
                return shopName;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public int getConsultNum() {
                return consultNum;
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
