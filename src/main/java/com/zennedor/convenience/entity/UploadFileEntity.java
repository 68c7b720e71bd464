/*
 * Upload response that adds a data string to the fields inherited from SaveFamilyEntity.
 */
package com.zennedor.convenience.entity;

/**
 * 文件上传返回：data 为相对路径（多个时逗号分隔）
 */
public class UploadFileEntity extends SaveFamilyEntity {
    private String data;

    public String getData() {
        return data;
    }
}
