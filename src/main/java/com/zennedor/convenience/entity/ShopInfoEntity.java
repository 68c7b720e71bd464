/*
 * Holds one shop's detail response: a string result state, a message and data that reuses every
 * ShopListEntity list-item field and adds images, content, phone and address.
 */
package com.zennedor.convenience.entity;

/**
 * 商家详情
 */
public class ShopInfoEntity {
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

    /**
     * Not Serializable, since neither it nor its parent declares it.
     */
    public static class DataBean extends ShopListEntity.DataBeanX.DataBean {
        private String imgs;
        private String content;
        private String linkPhone;
        private String address;

        public String getImgs() {
            return imgs;
        }

        public String getContent() {
            return content;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getAddress() {
            return address;
        }
    }
}
