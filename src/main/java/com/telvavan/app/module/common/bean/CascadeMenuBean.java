/*
 * Selection flag for one level of a cascade menu; it reads false until setSelected(true) is
 * called.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

/**
 * 级联菜单的一级：记下是否被选中。
 */
public class CascadeMenuBean implements Serializable {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
