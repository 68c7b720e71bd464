/*
 * Immutable pair of product id and quantity, both strings, set once by the constructor and read
 * through the getters.
 */
package com.zennedor.convenience.entity;

/**
 * 下单商品（productList 参数的一项）
 */
public class GoodsInfoPayEntity {
    private String productId;
    private String num;

    public GoodsInfoPayEntity(String productId, String num) {
        this.productId = productId;
        this.num = num;
    }

    public String getProductId() {
        return productId;
    }

    public String getNum() {
        return num;
    }
}
