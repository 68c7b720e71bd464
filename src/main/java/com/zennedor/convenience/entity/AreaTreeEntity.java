/*
 * Holds a recursive area tree, such as province to city to district. Each node has a name, an id
 * and a sonList of child nodes of the same type.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 树形数据（省市区）
 */
public class AreaTreeEntity {
    private String resultState;
    private String msg;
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
        private String name;
        private String id;
        /**
         * Children of this node; a null or empty list marks a leaf, and callers must check for
         * null before walking it.
         */
        private List<DataBean> sonList;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<DataBean> getSonList() {
            return sonList;
        }

        /**
         * Returns the name, so a node can be shown directly wherever a widget displays toString.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
