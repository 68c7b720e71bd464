/*
 * Wraps one goods detail: its DataBean extends the GoodsListEntity goods entry with the goods
 * type, content text, an images string and a collection flag.
 */
package com.zennedor.convenience.entity;

/**
 * 商品详情
 */
public class GoodsInfoEntity {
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

    public static class DataBean extends GoodsListEntity.DataBeanX.DataBean {
        private String goodsType;
        private String content;
        /**
         * All images sit in one String rather than a list, so the caller must split it; no
         * separator is fixed here.
         */
        private String images;
        /**
         * An int flag that reads 0 when unfilled.
         */
        private int isCollection;

        public String getGoodsType() {
            return goodsType;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public int getIsCollection() {
            return isCollection;
        }
    }
}
