/*
 * Holds one business unit as plain data, with each private field reached only through a getter and
 * setter that apply no checks. No serialVersionUID is declared, so adding, removing or retyping a
 * field changes the computed one, and copies serialized earlier will no longer load.
 */
package com.telvavan.app.module.addressbook.bean;

import java.io.Serializable;

/**
 * A business unit of the address-book filter; id 0 stands for "all".
 */
public class BusinessUnitBean implements Serializable {
    private long id;
    private long managerId;
    private String address;
    private String name;
    private String iconUrl;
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

    public long getManagerId() {
        return managerId;
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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
