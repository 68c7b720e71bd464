/*
 * Holds a response whose data is a flat list of name and id pairs for basic data such as hot words
 * and types, with a string result state and a message.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 基础数据（热词、类型）
 */
public class HotWordsEntity {
    private String resultState;
    private List<DataBean> data;
    private String msg;

    public String getResultState() {
        return resultState;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns only the name, so any code that shows an item as text shows its name, and a null
         * name gives null here.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
