/*
 * Holds the delivery address response: a string result state, a message and a list of addresses,
 * each with contact name and phone, address text, area, street, community, small area and area id,
 * a sex code and a default flag. Addresses are Serializable, and the default flag is the only
 * field callers can change after the object is filled.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址
 */
public class LocationEntity {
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

    /**
     * Every field is a String or int, so a whole address can be written with Java serialization.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String linkMan;
        private String linkPhone;
        private String address;
        private String area;
        private String street;
        private String community;
        private String smallArea;
        private String areaId;
        private int sex;
        private int isDefault;

        public String getId() {
            return id;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getCommunity() {
            return community;
        }

        public String getSmallArea() {
            return smallArea;
        }

        public String getAreaId() {
            return areaId;
        }

        public int getSex() {
            return sex;
        }

        public int getIsDefault() {
            return isDefault;
        }

        /**
         * Changes only this object's flag; nothing here sends the change anywhere.
         */
        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
