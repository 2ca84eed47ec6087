/*
 * Serializable work label with an id, a name and a selection flag used when choosing labels.
 */
package com.telvavan.app.module.work.workreports.bean;

import java.io.Serializable;

/**
 * 工作标签
 */
public class WorkLabelBean implements Serializable {
    private String id;
    private String name;
    /**
     * Starts false; only setChecked changes it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
