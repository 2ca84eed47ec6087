/*
 * Holds a status change for construction-stage items of one after-sales repair order: the order
 * id, the affected RepairOrderItem list and the handling staff id. Each field is only stored and
 * returned, and the getters and setters do no checking.
 */
package com.telvavan.app.module.repaircustomer.request;

import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;

import java.util.List;

/**
 * 施工流程订单项目修改状态请求
 */
public class ConstructionStateChangeRequest {
    /**
     * 售后待施工项目id
     */
    private String repairOrderId;
    /**
     * 售后维修单项目表
     */
    private List<RepairOrderItem> repairOrderItemList;
    /**
     * 处理人id
     */
    private long staffId;

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public List<RepairOrderItem> getRepairOrderItemList() {
        return repairOrderItemList;
    }

    public void setRepairOrderItemList(List<RepairOrderItem> repairOrderItemList) {
        this.repairOrderItemList = repairOrderItemList;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
