/*
 * Renames the menuName and imagPath properties inherited from CommunityListEntity as title and
 * path and stores nothing of its own, so setTitle and getMenuName read and write one value.
 */
package com.zennedor.convenience.entity;

/**
 * 社区健康菜单：标题 + 图片路径，与 CommunityListEntity（menuName, imagPath）同一形状
 */
public class CommunityHealthEntity extends CommunityListEntity {

    public String getTitle() {
        return getMenuName();
    }

    public void setTitle(String title) {
        setMenuName(title);
    }

    public String getPath() {
        return getImagPath();
    }

    public void setPath(String path) {
        setImagPath(path);
    }
}
