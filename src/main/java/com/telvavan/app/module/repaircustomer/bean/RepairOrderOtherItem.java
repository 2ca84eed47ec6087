/*
 * A serializable record of one other fee on a repair order, with a name, a remark and the amount
 * due.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * 维修单的其他费用。
 */
public class RepairOrderOtherItem implements Serializable {
    private String otherInfoName;
    /**
     * The amount is a long, so it holds whole numbers only.
     */
    private long receivableAmount;
    private String remark;

    public String getOtherInfoName() {
        return otherInfoName;
    }

    public void setOtherInfoName(String otherInfoName) {
        this.otherInfoName = otherInfoName;
    }

    public long getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(long receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
