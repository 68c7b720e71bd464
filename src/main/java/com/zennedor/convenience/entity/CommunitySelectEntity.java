/*
 * Pairs a display string and a checked flag with an untyped payload t, for use as one selectable
 * row.
 */
package com.zennedor.convenience.entity;

/**
 * 区域选择列表的一项，t 保存对应的数据（AllAreaListEntity.DataBean）
 */
public class CommunitySelectEntity {
    private String content;
    private boolean check;
    /**
     * Not set by the constructor, so it stays null until setT is called; readers must cast it back
     * to the type that was stored.
     */
    private Object t;

    public CommunitySelectEntity(String content, boolean check) {
        this.content = content;
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }
}
