/*
 * Pairs a menu name with an image path, filled either through setters after the empty constructor
 * or at once by the two-argument constructor.
 */
package com.zennedor.convenience.entity;

public class CommunityListEntity {
    private String imagPath;
    private String  menuName;

    public CommunityListEntity(){

    }

    /**
     * Takes the name first and the path second, the reverse of the field order.
     */
    public CommunityListEntity(String menuName, String imagPath){
        this.imagPath = imagPath;
        this.menuName = menuName;
    }


    public String getImagPath() {
        return imagPath;
    }

    public void setImagPath(String imagPath) {
        this.imagPath = imagPath;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
