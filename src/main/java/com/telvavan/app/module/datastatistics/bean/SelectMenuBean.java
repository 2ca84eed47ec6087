/*
 * Holds one filter-menu item: its display name, a selected flag, an int type and its position.
 * None of the fields are checked or linked to one another, so callers must set type and position
 * to match their own menu.
 */
package com.telvavan.app.module.datastatistics.bean;

/**
 * 筛选菜单项
 */
public class SelectMenuBean {
    private String name;
    private boolean selected;
    private int type;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
