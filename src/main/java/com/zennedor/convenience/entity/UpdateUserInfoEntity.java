package com.zennedor.convenience.entity;

/**
 * 修改用户信息返回
 */
public class UpdateUserInfoEntity extends SaveFamilyEntity {
}
