/*
 * Wraps one station record in the usual status, data and message envelope; DataBean holds the
 * station's name, image, address, coordinates, its own id and the id of the community it belongs
 * to.
 */
package com.zennedor.convenience.entity;

/**
 * 站点（默认站点，也是站点列表的一项）
 */
public class DefaultStationEntity {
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

    public static class DataBean {
        private String img;
        private String name;
        private String address;
        /**
         * Latitude and longitude arrive as strings, null if unfilled, and need parsing, for
         * example with Double.parseDouble, before any distance or map use.
         */
        private String lat;
        private String lon;
        private String id;
        private String communityId;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getId() {
            return id;
        }

        public String getCommunityId() {
            return communityId;
        }
    }
}
