/*
 * Parameters for loading one repair order's detail: the order id, the current and the stored user
 * ids, the business-unit level and a type code. Fields are plain values with no checks, and the
 * long and int fields default to 0 when never set.
 */
package com.telvavan.app.module.repaircustomer.request;

/**
 * 维修订单详情请求
 */
public class RepairOrderDetailRequest {

    /**
     * 当前用户ID
     */
    private long curStaffId;

    /**
     * 维修ID
     */
    private String repairOrderId;

    /**
     * 用户ID
     */
    private long staffId;

    /**
     * 业务层级
     */
    private long bUnitId;

    /**
     * 类型
     */
    private int type;

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    /**
     * The accessor names keep the field's lowercase b, as getbUnitId and setbUnitId.
     */
    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
