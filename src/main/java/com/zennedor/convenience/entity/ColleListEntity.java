/*
 * Holds one page of a favourites list response: a status string, a message, and a DataBeanX
 * wrapper whose data list carries one DataBean per saved goods entry and whose otherData gives the
 * page count. There is no constructor or setter, so every field stays null or 0 unless filled by
 * reflection.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 收藏列表
 */
public class ColleListEntity {
    private String resultState;
    /**
     * Stays null unless filled, so reading getData().getData() needs a null check at both levels.
     */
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
            private String img;
            private String goodsName;
            /**
             * Price and sales are strings here, unlike the numeric fields of GoodsListEntity
             * entries, so they must be parsed before any arithmetic.
             */
            private String price;
            private String sales;
            private String goodsId;
            private String typeNames;
            private String goodsType;

            public String getImg() {
                return img;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getTypeNames() {
                return typeNames;
            }

            public String getGoodsType() {
                return goodsType;
            }
        }

        public static class OtherDataBean {
            /**
             * Reads 0 when never filled.
             */
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
