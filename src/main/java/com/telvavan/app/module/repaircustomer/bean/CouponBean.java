/*
 * A serializable coupon record with a getter and setter per field, and no logic of its own.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * 维修单使用的优惠券。
 */
public class CouponBean implements Serializable {
    private String batchNo;
    private String name;
    /**
     * The amount is a double, so it can hold fractional values.
     */
    private double deductibleAmount;
    /**
     * The expiry is a raw long, and no unit or conversion is applied here.
     */
    private long expDate;
    private String remark;
    /**
     * itemViewHeight is a plain int with its own accessors, stored next to the coupon data.
     */
    private int itemViewHeight;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDeductibleAmount() {
        return deductibleAmount;
    }

    public void setDeductibleAmount(double deductibleAmount) {
        this.deductibleAmount = deductibleAmount;
    }

    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getItemViewHeight() {
        return itemViewHeight;
    }

    public void setItemViewHeight(int itemViewHeight) {
        this.itemViewHeight = itemViewHeight;
    }
}
