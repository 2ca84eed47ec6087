/*
 * Describes one staff member who can be chosen as a send target: id, name, position, portrait,
 * region, bus and department ids, a checked flag and huanxinId. Identity rests on the staff id
 * alone, so collections treat two beans with the same id as the same person whatever their other
 * fields hold.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;

/**
 * 发送范围：员工
 */
public class RangeStaffBean implements Serializable {
    private long id;
    private String realName;
    private String regStr;
    private String posName;
    private String portrait;
    private long regId;
    private long busId;
    private long depId;
    /**
     * Not part of equals or hashCode, so toggling it does not move a bean within a HashSet or
     * HashMap.
     */
    private boolean checked;
    private String huanxinId; // 环信账号

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRegStr() {
        return regStr;
    }

    public void setRegStr(String regStr) {
        this.regStr = regStr;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getRegId() {
        return regId;
    }

    public void setRegId(long regId) {
        this.regId = regId;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and also accepts subclasses. Because only id is compared, two
        // beans with id 7 but different names or checked states are equal.
        return o instanceof RangeStaffBean && ((RangeStaffBean) o).id == id;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int and uses only id, which keeps it
        // consistent with equals. For example, id 7 hashes to 7.
        return Long.hashCode(id);
    }
}
