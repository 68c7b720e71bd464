/*
 * Immutable message holding an int action code and an optional string, which the one-argument
 * constructor leaves null.
 */
package com.zennedor.convenience.entity;

/**
 * EventBus 消息：123 刷新列表，133/100 用户状态，134/135 推送 token（msg）
 */
public class EventBusMsg {
    private int action;
    private String msg;

    public EventBusMsg(int action) {
        this.action = action;
    }

    public EventBusMsg(int action, String msg) {
        this.action = action;
        this.msg = msg;
    }

    public int getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }
}
