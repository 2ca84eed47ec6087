/*
 * Describes a unit that can be chosen as a send target, with id, regId, name, head count and a
 * checked flag. It is not Serializable and does not override equals, so instances compare by
 * identity rather than by id.
 */
package com.telvavan.app.module.work.bean;

/**
 * 发送范围：单位
 */
public class RangeUnitBean {
    private long id;
    private long regId;
    private String name;
    private int count;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRegId() {
        return regId;
    }

    public void setRegId(long regId) {
        this.regId = regId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
