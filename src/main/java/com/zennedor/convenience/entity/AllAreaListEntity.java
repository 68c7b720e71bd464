/*
 * Holds a flat list of areas. Each area carries its parent's id and name, so a hierarchy can be
 * rebuilt by matching upId to id. The area's position is kept as lat and lon strings.
 */
package com.zennedor.convenience.entity;

import java.util.List;

/**
 * 全部区域
 */
public class AllAreaListEntity {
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
        private String upId;
        private String name;
        private String id;
        private String upName;
        /**
         * Coordinates are strings and must be parsed before map use.
         */
        private String lat;
        private String lon;

        public String getUpId() {
            return upId;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getUpName() {
            return upName;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        /**
         * Returns the name, so an area can be shown directly wherever a widget displays toString.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
