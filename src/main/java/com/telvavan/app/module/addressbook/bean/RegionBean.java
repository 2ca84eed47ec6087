/*
 * Holds one region as plain data, with an unchecked getter and setter for each field and no
 * declared serialVersionUID, so field changes break copies serialized earlier.
 */
package com.telvavan.app.module.addressbook.bean;

import java.io.Serializable;

/**
 * A region (work place) of the address-book filter; id 0 stands for "all".
 */
public class RegionBean implements Serializable {
    private long id;
    private String regStr;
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

    public String getRegStr() {
        return regStr;
    }

    public void setRegStr(String regStr) {
        this.regStr = regStr;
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
