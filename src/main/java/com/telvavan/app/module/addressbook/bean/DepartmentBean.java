/*
 * Holds one department as plain data, with each private field reached only through a getter and
 * setter that apply no checks, so null strings pass through as they are. No serialVersionUID is
 * declared, so any change to the fields changes the computed one, and copies serialized earlier
 * will no longer load.
 */
package com.telvavan.app.module.addressbook.bean;

import java.io.Serializable;

/**
 * A department of the address-book filter; id 0 stands for "all".
 */
public class DepartmentBean implements Serializable {
    private long id;
    private String departmentName;
    /**
     * departmentNum is a String kept apart from the numeric id; neither is derived from the other
     * here.
     */
    private String departmentNum;
    private String iconUrl;
    private String regionInfo;
    private int count;
    /**
     * Reads false on a new instance until setChecked is called.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentNum() {
        return departmentNum;
    }

    public void setDepartmentNum(String departmentNum) {
        this.departmentNum = departmentNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRegionInfo() {
        return regionInfo;
    }

    public void setRegionInfo(String regionInfo) {
        this.regionInfo = regionInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
