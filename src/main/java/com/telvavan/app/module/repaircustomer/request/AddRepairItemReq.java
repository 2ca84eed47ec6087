/*
 * Plain request holder for adding repair items to one order. It carries the order id, the items to
 * add, and two staff ids (staffId and curStaffId), each set and read on its own through its getter
 * and setter.
 */
package com.telvavan.app.module.repaircustomer.request;

import com.telvavan.app.module.repaircustomer.bean.RepairItem;

import java.util.List;

/**
 * 添加维修项目请求
 */
public class AddRepairItemReq {

    /**
     * 维修订单ID
     */
    private String id;

    /**
     * The repair items to add to the order named by id.
     */
    private List<RepairItem> repairOrderItemList;
    
    /**
     * 用户ID
     */
    private long staffId;

    private long curStaffId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<RepairItem> getRepairOrderItemList() {
        return repairOrderItemList;
    }

    public void setRepairOrderItemList(List<RepairItem> repairOrderItemList) {
        this.repairOrderItemList = repairOrderItemList;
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
