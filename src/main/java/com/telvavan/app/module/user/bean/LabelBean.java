/*
 * Holds one selectable label: an int id, a name and a checked flag. It is Serializable with plain
 * getters and setters.
 */
package com.telvavan.app.module.user.bean;

import java.io.Serializable;

/**
 * A hobby or specialty label the user can pick.
 */
public class LabelBean implements Serializable {
    private int id;
    private String name;
    /**
     * Selection state of this label; false when never set.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
