/*
 * Holds a bare response with an int result state and a message; PublicEntity extends it without
 * adding anything.
 */
package com.zennedor.convenience.entity;

/**
 * 通用返回 {resultState:int, msg}
 */
public class SaveFamilyEntity {
    private int resultState;
    private String msg;

    public int getResultState() {
        return resultState;
    }

    public String getMsg() {
        return msg;
    }
}
