/*
 * Adds a single string data field to the SaveFamilyEntity response shape.
 */
package com.zennedor.convenience.entity;

/**
 * 服务器时间戳 / 验证码返回
 */
public class CurSysTimesTampEntity extends SaveFamilyEntity {
    private String data;

    public String getData() {
        return data;
    }
}
