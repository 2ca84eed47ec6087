/*
 * Adds one field to the shared visit record: the id of the repair order the visit belongs to.
 * Every other field comes from the parent.
 */
package com.telvavan.app.module.repaircustomer.bean;

import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

/**
 * 售后回访记录：在回访记录之外带上所属维修单。
 */
public class RepairVisitRecordBean extends VisitRecordBean {
    private String repairOrderId;

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }
}
