/*
 * Request body that adds accessory rows to one repair order. id names the order, staffId the
 * acting user, and repairOrderAccessories holds the rows to add.
 */
package com.telvavan.app.module.repaircustomer.request;

import com.telvavan.app.module.warehouse.bean.AccessoriesBean;

import java.util.List;

/**
 * 添加维修配件请求
 */
public class AddRepairAccessoriesReq {

    /**
     * 维修订单ID
     */
    private String id;
    
    /**
     * 用户ID
     */
    private long staffId;

    /**
     * The accessory rows to attach. The selection screen fills this with the checked rows whose
     * sale count is not zero.
     */
    private List<AccessoriesBean> repairOrderAccessories;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AccessoriesBean> getRepairOrderAccessories() {
        return repairOrderAccessories;
    }

    public void setRepairOrderAccessories(List<AccessoriesBean> repairOrderAccessories) {
        this.repairOrderAccessories = repairOrderAccessories;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }
}
