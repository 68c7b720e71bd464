/*
 * Describes the goods category tree in three levels: each DataBean is a top category with a
 * sonList of SonListBean subcategories, and each subcategory holds a list of goods. It also
 * defines NormsList and ProductDataBean, which GoodsListEntity entries use for their spec list and
 * product variants, so the two classes refer to each other.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 商品分类
 */
public class GoodsClassfiyEntity {
    private String resultState;
    private String msg;
    /**
     * Unlike most list entities, data is a plain list with no page count.
     */
    private List<DataBean> data;

    public String getResultState() {
        return resultState;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<SonListBean> sonList;
        private String name;

        public List<SonListBean> getSonList() {
            return sonList;
        }

        public String getName() {
            return name;
        }

        public static class SonListBean {
            private String name;
            private List<GoodsListBean> goodsList;

            public String getName() {
                return name;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }
        }
    }

    /**
     * Adds nothing to the GoodsListEntity goods entry; it only gives that type a name inside the
     * category tree.
     */
    public static class GoodsListBean extends GoodsListEntity.DataBeanX.DataBean {
    }

    /**
     * A key and a value, both strings; this class gives them no further meaning.
     */
    public static class NormsList {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ProductDataBean {
        private String id;
        private String goodsId;
        private String norms;
        private String img;
        /**
         * Num is an int and price a float here, while ConfirmIndentEntity.ProductBean uses a
         * String num and a double price.
         */
        private int num;
        private float price;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getNorms() {
            return norms;
        }

        public String getImg() {
            return img;
        }

        public int getNum() {
            return num;
        }

        public float getPrice() {
            return price;
        }
    }
}
