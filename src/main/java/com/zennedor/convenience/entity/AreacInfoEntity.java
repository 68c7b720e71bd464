/*
 * Holds the response for one street or community. data is a single record, not a list. Its sixteen
 * String fields describe the place's region names and its text sections. The class has getters
 * only and neither converts nor checks any value.
 */
package com.zennedor.convenience.entity;

/**
 * 街道 / 社区信息
 */
public class AreacInfoEntity {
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
        /**
         * Every field is a String exposed read-only; absent values stay null, and callers must
         * handle that before display.
         */
        private String content;
        private String name;
        /**
         * Links this record to its street by id.
         */
        private String streetId;
        private String province;
        private String city;
        private String area;
        private String communityProfile;
        private String neighborhood;
        private String smallArea;
        private String headlines;
        private String work;
        private String publicActivity;
        private String poor;
        private String volunteer;
        private String secretary;
        private String complaint;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getStreetId() {
            return streetId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getCommunityProfile() {
            return communityProfile;
        }

        public String getNeighborhood() {
            return neighborhood;
        }

        public String getSmallArea() {
            return smallArea;
        }

        public String getHeadlines() {
            return headlines;
        }

        public String getWork() {
            return work;
        }

        public String getPublicActivity() {
            return publicActivity;
        }

        public String getPoor() {
            return poor;
        }

        public String getVolunteer() {
            return volunteer;
        }

        public String getSecretary() {
            return secretary;
        }

        public String getComplaint() {
            return complaint;
        }
    }
}
