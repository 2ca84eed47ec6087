/*
 * Describes a department that can be chosen as a send target. It carries depId, busId and regId
 * with their display names depName, busName and regStr, plus a head count and a checked flag.
 * Unlike RangeBean and RangeStaffBean, it is not Serializable, so it cannot travel as a
 * Serializable Intent extra.
 */
package com.telvavan.app.module.work.bean;

/**
 * 发送范围：部门
 */
public class RangeDepBean {
    /**
     * equals and hashCode are not overridden, so two instances with the same depId count as
     * different objects in sets and in list lookups.
     */
    private long busId;
    private long depId;
    private long regId;
    private String regStr;
    private String depName;
    private String busName;
    private int count;
    /**
     * A mutable selection flag that is false by default.
     */
    private boolean checked;

    public long getBusId() {
        return busId;
    }

    public void setBusId(long busId) {
        this.busId = busId;
    }

    public long getDepId() {
        return depId;
    }

    public void setDepId(long depId) {
        this.depId = depId;
    }

    public long getRegId() {
        return regId;
    }

    public void setRegId(long regId) {
        this.regId = regId;
    }

    public String getRegStr() {
        return regStr;
    }

    public void setRegStr(String regStr) {
        this.regStr = regStr;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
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
