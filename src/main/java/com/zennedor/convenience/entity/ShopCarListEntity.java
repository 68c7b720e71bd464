/*
 * Holds one page of the shopping cart: a string result state, a message, and a wrapper with the
 * cart lines plus paging numbers. Each line names a goods item and product with quantity, unit
 * price, deleted flag, name, norms, type and image. Quantity and the check flag have setters, so
 * callers can change them on the filled objects without building new ones.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 购物车
 */
public class ShopCarListEntity {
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
            private String id;
            private String goodsId;
            private String productId;
            /**
             * num is the line quantity; setNum stores any int, including 0 or a negative number,
             * without checks.
             */
            private int num;
            /**
             * Price is a float, so decimal amounts such as 0.1 are held only approximately, and
             * sums built from it carry that error.
             */
            private float price;
            private int isDel;
            private String goodsName;
            private String norms;
            private String goodsType;
            private String img;
            /**
             * Starts false on each new object and is changed through setCheck.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getProductId() {
                return productId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public float getPrice() {
                return price;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getNorms() {
                return norms;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getImg() {
                return img;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * Gives total, pages and pageNum, the fullest paging info among these list responses; each
         * stays 0 if never set.
         */
        public static class OtherDataBean {
            private int total;
            private int pages;
            private int pageNum;

            public int getTotal() {
                return total;
            }

            public int getPages() {
                return pages;
            }

            public int getPageNum() {
                return pageNum;
            }
        }
    }
}
