/*
 * Holds one settled shop's detail: reuses every field of a ShopSettledEntity entry and adds a
 * content string; since the parent is Serializable, so is this type.
 */
package com.zennedor.convenience.entity;

/**
 * 商家详情（便民服务）
 */
public class ShopSettleInfoEntity {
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

    public static class DataBean extends ShopSettledEntity.DataBeanX.DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
