/*
 * Menu item that is either built locally from a name and an icon id or filled from data, holding
 * name, icon, image and id.
 */
package com.zennedor.convenience.entity;

/**
 * 首页菜单：本地默认菜单用图标资源，服务器菜单 menuIcon 为 0 时用 img
 */
public class HomeMenuEntity {
    private String menuName;
    private int menuIcon;
    private String img;
    private String id;

    /**
     * Leaves every field null or 0, so menuIcon is 0 until filled.
     */
    public HomeMenuEntity() {
    }

    /**
     * Sets neither img nor id, so both stay null for items built this way.
     */
    public HomeMenuEntity(String menuName, int menuIcon) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }
}
