/*
 * Carries a quality-check status change for the items of one after-sales repair order. Along with
 * the items it holds a remark, an isReject flag kept as an int, and two staff ids. The class only
 * stores values, and nothing here limits isReject to particular numbers.
 */
package com.telvavan.app.module.repaircustomer.request;

import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;

import java.util.List;

/**
 * 质检流程订单项目修改状态请求
 */
public class QualityStateChangeRequest {
    /**
     * Free-text note sent with the quality-check result. It stays null if it is never set.
     */
    private String remark;

    private int isReject;
    /**
     * 售后待质检项目id
     */
    private String repairOrderId;
    /**
     * 售后维修单项目表
     */
    private List<RepairOrderItem> repairOrderItems;
    /**
     * 处理人id
     */
    private long staffId;

    /**
     * Kept apart from staffId; each is stored and returned on its own.
     */
    private long curStaffId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsReject() {
        return isReject;
    }

    public void setIsReject(int isReject) {
        this.isReject = isReject;
    }

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public List<RepairOrderItem> getRepairOrderItems() {
        return repairOrderItems;
    }

    public void setRepairOrderItems(List<RepairOrderItem> repairOrderItems) {
        this.repairOrderItems = repairOrderItems;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }
}
