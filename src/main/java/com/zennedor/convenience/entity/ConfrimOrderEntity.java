package com.zennedor.convenience.entity;

/**
 * 确认收货返回
 */
public class ConfrimOrderEntity extends SaveFamilyEntity {
}
