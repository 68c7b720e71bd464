/*
 * Plain name and phone pair with no result state; both stay null unless filled.
 */
package com.zennedor.convenience.entity;

/**
 * 小区物业电话
 */
public class SmaillPhoneListEntity {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
