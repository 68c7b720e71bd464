/*
 * Models one page of orders: DataBeanX holds the order list and otherData the page count. Each
 * DataBean is one order with its state code, payment and receive details, contact and address,
 * three money amounts, order number, remarks and staff contact, plus an orderGoods list of
 * OrderGoodsBean lines. GoodsIndentInfoEntity reuses the same DataBean for a single order, so a
 * change here alters both responses. Fields have no setters and stay null or 0 unless filled by
 * reflection.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 订单列表
 */
public class GoodsIndentListEntity {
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
             * Held separately from orderNo; which of the two a request needs is decided by the
             * calling code.
             */
            private String id;
            /**
             * State is an int code whose values are not defined in this class, and an unfilled
             * field also reads 0.
             */
            private int state;
            private String payWay;
            private String payTime;
            private String receiveTime;
            /**
             * These are plain strings and stay null unless filled.
             */
            private String refundReason;
            private String linkMan;
            private String linkPhone;
            private String address;
            /**
             * The three amounts are doubles held side by side; no relation among them is computed
             * or checked here.
             */
            private double totalMoney;
            private double disFee;
            private double payMoney;
            private String orderNo;
            /**
             * Stays null unless filled, so check it before iterating.
             */
            private List<OrderGoodsBean> orderGoods;
            private String remarks;
            private String staffName;
            private String staffPhone;

            public String getId() {
                return id;
            }

            public int getState() {
                return state;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public String getAddress() {
                return address;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public double getDisFee() {
                return disFee;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public List<OrderGoodsBean> getOrderGoods() {
                return orderGoods;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getStaffPhone() {
                return staffPhone;
            }

            public static class OrderGoodsBean {
                private String img;
                private String goodsName;
                /**
                 * Named norm here but norms in ConfirmIndentEntity.ProductBean, so code moving
                 * data between the two must map the name.
                 */
                private String norm;
                private double price;
                /**
                 * Quantity is a String while price is a double; for price 2.5 and num "3", a line
                 * total needs Integer.parseInt(num) first, giving 2.5 * 3 = 7.5.
                 */
                private String num;
                private String goodsId;

                public String getImg() {
                    return img;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getNorm() {
                    return norm;
                }

                public double getPrice() {
                    return price;
                }

                public String getNum() {
                    return num;
                }

                public String getGoodsId() {
                    return goodsId;
                }
            }
        }

        /**
         * Same single-field page count holder as in the other list entities, but a distinct class,
         * so values cannot be shared between them without copying.
         */
        public static class OtherDataBean {
            private int pages;

            public int getPages() {
                return pages;
            }
        }
    }
}
