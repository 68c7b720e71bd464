/*
 * Wraps a single order in the status, data and message envelope, reusing the order entry type from
 * GoodsIndentListEntity so list and detail responses share one shape.
 */
package com.zennedor.convenience.entity;

/**
 * 订单详情
 */
public class GoodsIndentInfoEntity {
    private String resultState;
    private GoodsIndentListEntity.DataBeanX.DataBean data;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public GoodsIndentListEntity.DataBeanX.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
