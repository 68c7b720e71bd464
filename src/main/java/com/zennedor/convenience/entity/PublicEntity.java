package com.zennedor.convenience.entity;

/**
 * 通用返回
 */
public class PublicEntity extends SaveFamilyEntity {
}
