/*
 * Immutable pair of an int action code and a text, both set only by the constructor and then read
 * through the getters.
 */
package com.zennedor.convenience.entity;

/**
 * EventBus 消息：动作 + 文本（刷新、搜索内容）
 */
public class SeacheMessageEntity {
    private int action;
    private String content;

    public SeacheMessageEntity(int action, String content) {
        this.action = action;
        this.content = content;
    }

    public int getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }
}
