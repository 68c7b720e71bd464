/*
 * Wraps one job detail response; its DataBean adds nothing to FindJobEntity.DataBeanX.DataBean, so
 * it carries exactly that type's fields under a separate name.
 */
package com.zennedor.convenience.entity;

/**
 * 职位详情
 */
public class JobInfoEntity {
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

    public static class DataBean extends FindJobEntity.DataBeanX.DataBean {
    }
}
