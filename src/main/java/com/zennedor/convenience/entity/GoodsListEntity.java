/*
 * Models one page of goods: DataBeanX holds the goods list and otherData the page count. Each
 * DataBean is one goods entry with stock, prices, sales, a limit, a spec flag, and lists of
 * product variants and spec entries whose types come from GoodsClassfiyEntity. This entry type is
 * the base of GoodsInfoEntity.DataBean and GoodsClassfiyEntity.GoodsListBean, so a field added
 * here appears in both.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListEntity {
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
             * Stock and sales are ints here, while ColleListEntity keeps sales as a String.
             */
            private int totalNum;
            private String firstImg;
            private String goodsName;
            private int sales;
            private String endTime;
            /**
             * Price and original price are float, so a difference such as 19.9 minus 9.9 may not
             * come out exact; round before display.
             */
            private float price;
            private String id;
            private float originalPrice;
            /**
             * limitByNum and isNorms are int codes whose meaning is not defined in this class, and
             * both read 0 when unfilled.
             */
            private int limitByNum;
            private int isNorms;
            /**
             * Product variants and spec entries are separate lists; matching a chosen spec to a
             * product is done outside this class.
             */
            private List<GoodsClassfiyEntity.ProductDataBean> product;
            private List<GoodsClassfiyEntity.NormsList> normsList;
            /**
             * A plain int with no setter, so it only changes through reflection.
             */
            private int num;
            private String typeNames;

            public int getTotalNum() {
                return totalNum;
            }

            public String getFirstImg() {
                return firstImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getSales() {
                return sales;
            }

            public String getEndTime() {
                return endTime;
            }

            public float getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }

            public float getOriginalPrice() {
                return originalPrice;
            }

            public int getLimitByNum() {
                return limitByNum;
            }

            public int getIsNorms() {
                return isNorms;
            }

            public List<GoodsClassfiyEntity.ProductDataBean> getProduct() {
                return product;
            }

            public List<GoodsClassfiyEntity.NormsList> getNormsList() {
                return normsList;
            }

            public int getNum() {
                return num;
            }

            public String getTypeNames() {
                return typeNames;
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
