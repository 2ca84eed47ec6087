/*
 * Request body for a vehicle's repair history: which VIN, which business unit, the staff member
 * asking and how many records to return; unset fields stay null or 0.
 */
package com.telvavan.app.module.repaircustomer.request;

import java.io.Serializable;

/**
 * 车辆维修记录列表请求。
 */
public class RepairRecordListRequest implements Serializable {
    /**
     * Upper bound on records returned in one page.
     */
    private int max;
    private long curStaffId;
    private long bUnitId;
    private String vin;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
