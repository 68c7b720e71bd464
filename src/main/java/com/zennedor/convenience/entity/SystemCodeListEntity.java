/*
 * Holds system parameters: a list of entries that each carry only a codeValue string, with a
 * string result state and a message.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 系统参数
 */
public class SystemCodeListEntity {
    private List<DataBean> data;
    private String resultState;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getResultState() {
        return resultState;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Has no key, so entries are told apart only by their position in the list.
     */
    public static class DataBean {
        private String codeValue;

        public String getCodeValue() {
            return codeValue;
        }
    }
}
