/*
 * Wraps a list of HomeMenuEntity items; the list stays null until setList is called.
 */
package com.zennedor.convenience.entity;

import java.util.List;

public class HomeMenuPageEntity {
    private List<HomeMenuEntity> list;

    public List<HomeMenuEntity> getList() {
        return list;
    }

    public void setList(List<HomeMenuEntity> list) {
        this.list = list;
    }
}
