/*
 * Holds an order confirmation response: a status, a message and one DataBean with the delivery
 * address, the products being ordered and the money figures. The address reuses
 * LocationEntity.DataBean, and each ProductBean carries a product id and quantity, the same pair
 * GoodsInfoPayEntity holds.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 确认订单
 */
public class ConfirmIndentEntity {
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
        private LocationEntity.DataBean address;
        private List<ProductBean> product;
        /**
         * An int flag, not a boolean; which values turn the delivery fee on is not defined here.
         */
        private int isDisFee;
        /**
         * These amounts are float, so sums of them can pick up rounding error; format them before
         * showing.
         */
        private float fullDisFee;
        private float disFee;
        private float totalMoney;
        /**
         * Unlike the other amounts this one is a String and must be parsed before use in
         * arithmetic.
         */
        private String balanceSaveMoney;

        public LocationEntity.DataBean getAddress() {
            return address;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public int getIsDisFee() {
            return isDisFee;
        }

        public float getFullDisFee() {
            return fullDisFee;
        }

        public float getDisFee() {
            return disFee;
        }

        public float getTotalMoney() {
            return totalMoney;
        }

        public String getBalanceSaveMoney() {
            return balanceSaveMoney;
        }

        public static class ProductBean {
            private String img;
            private String goodsName;
            private String norms;
            private double price;
            /**
             * Quantity is a String while price is a double, so a line total needs Integer.parseInt
             * or similar first, and a non-numeric value would throw.
             */
            private String num;
            private String productId;

            public String getImg() {
                return img;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getNorms() {
                return norms;
            }

            public double getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getProductId() {
                return productId;
            }
        }
    }
}
