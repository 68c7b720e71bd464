/*
 * Holds a two-level tree for settling types: a string result state, a message and a list of
 * top-level entries, each with an id, name and a sonList of children that have a name, id and
 * icon. Children hold no list of their own, so the tree is exactly two levels deep.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 树形数据（入驻类型）
 */
public class ShopItemEntity {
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
        private String id;
        private List<SonListBean> sonList;
        private String name;

        public String getId() {
            return id;
        }

        public List<SonListBean> getSonList() {
            return sonList;
        }

        public String getName() {
            return name;
        }

        public static class SonListBean {
            private String name;
            private String id;
            private String icon;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * Returns only the child's name, so text display of a child shows its name, and a null
             * name gives null.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
