/*
 * Stores one selectable repair item: its id, name and number, its working hours, a numeric state
 * and a checked flag. The class does no logic, and every accessor reads or writes one field
 * directly.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * @desc: 维修项目
 */

public class RepairItem implements Serializable {

    private String repairItemId; // 维修项目ID
    private String repairItemName; // 维修项目名称
    private String repairItemNum; // 维修项目编号
    /**
     * Held as a float, so hour values such as 1.5 are kept. Unset items read as 0.
     */
    private float workingHours; // 维修项目工时

    /**
     * The meaning of each value is not defined here. Any int is stored unchanged, and the default
     * is 0.
     */
    private int state; // 状态

    /**
     * Follows the boolean bean pattern, with isChecked() and setChecked() rather than get/set, so
     * the property name is checked. It is false until set.
     */
    private boolean isChecked; // 是否选中

    /**
     * Kept separate from repairItemName, and neither value is copied into the other.
     */
    private String repairOrderItemName;


    public String getRepairItemId() {
        return repairItemId;
    }

    public void setRepairItemId(String repairItemId) {
        this.repairItemId = repairItemId;
    }

    public String getRepairItemName() {
        return repairItemName;
    }

    public void setRepairItemName(String repairItemName) {
        this.repairItemName = repairItemName;
    }

    public String getRepairItemNum() {
        return repairItemNum;
    }

    public void setRepairItemNum(String repairItemNum) {
        this.repairItemNum = repairItemNum;
    }

    public float getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(float workingHours) {
        this.workingHours = workingHours;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRepairOrderItemName() {
        return repairOrderItemName;
    }

    public void setRepairOrderItemName(String repairOrderItemName) {
        this.repairOrderItemName = repairOrderItemName;
    }
}
