/*
 * Describes one cell in a table's first column: a display name, an optional height and width as
 * floats, and a flag for an add icon. The constructors take more arguments in turn, setting name,
 * then height, then width. Any field a constructor leaves out stays null, 0 or false.
 */
package com.telvavan.app.module.common.bean;

/**
 * 表格首列单项
 */
public class TableFirstColumnItem {

    private String name;
    /**
     * CommonFormFirstItemAdapter applies this only when it is above 0, cut to whole pixels; that
     * adapter does not read the width.
     */
    private float itemViewHeight;
    private float itemViewWidth;
    private boolean isAdd;

    public TableFirstColumnItem() {
    }

    public TableFirstColumnItem(String name) {
        this.name = name;
    }

    public TableFirstColumnItem(String name, float itemViewHeight) {
        this.name = name;
        this.itemViewHeight = itemViewHeight;
    }

    public TableFirstColumnItem(String name, float itemViewHeight, float itemViewWidth) {
        this.name = name;
        this.itemViewHeight = itemViewHeight;
        this.itemViewWidth = itemViewWidth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getItemViewHeight() {
        return itemViewHeight;
    }

    public void setItemViewHeight(float itemViewHeight) {
        this.itemViewHeight = itemViewHeight;
    }

    public float getItemViewWidth() {
        return itemViewWidth;
    }

    public void setItemViewWidth(float itemViewWidth) {
        this.itemViewWidth = itemViewWidth;
    }

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * The setter is named setAdd after the isAdd flag it writes.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }
}
