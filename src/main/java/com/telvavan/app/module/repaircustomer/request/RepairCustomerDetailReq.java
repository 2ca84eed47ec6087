/*
 * Request body for the after-sales customer list and detail calls, carrying the order id, customer
 * id, VIN, business unit and a record limit; fields left unset stay null or 0.
 */
package com.telvavan.app.module.repaircustomer.request;

import java.io.Serializable;

/**
 * 售后客户列表与详情请求。
 */
public class RepairCustomerDetailReq implements Serializable {
    private String repairOrderId;
    /**
     * Upper bound on records returned by the list call; 0 until set.
     */
    private int max;
    private long bUnitId;
    private String customerId;
    private String vin;

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
