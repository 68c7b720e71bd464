/*
 * Response holder filled from outside, with no setters; data is the unread count as an int.
 */
package com.zennedor.convenience.entity;

/**
 * 未读消息数
 */
public class UnReadMsgCountEntity {
    private String resultState;
    private int data;

    public String getResultState() {
        return resultState;
    }

    public int getData() {
        return data;
    }
}
