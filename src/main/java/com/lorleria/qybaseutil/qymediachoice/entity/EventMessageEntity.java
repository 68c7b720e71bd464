/*
 * Pairs a message code with a list of chooser items. Both fields are set only by the constructor
 * and are exposed only through getters.
 */
package com.lorleria.qybaseutil.qymediachoice.entity;

import java.util.List;

/**
 * EventBus 粘性消息，what == 1 为预览列表
 */
public class EventMessageEntity {
    private int what;
    private List<MediaChoiceEntity> list;

    public EventMessageEntity(int what, List<MediaChoiceEntity> list) {
        this.what = what;
        this.list = list;
    }

    public int getWhat() {
        return what;
    }

    public List<MediaChoiceEntity> getList() {
        return list;
    }
}
