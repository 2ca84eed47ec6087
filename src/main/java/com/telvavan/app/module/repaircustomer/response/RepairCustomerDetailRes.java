/*
 * Response body for a customer detail screen, holding the after-sales visit records, the repair
 * order records and the customer's own info in one Serializable object. Each part is a separate
 * response or bean object, stored and returned as is.
 */
package com.telvavan.app.module.repaircustomer.response;

import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;

import java.io.Serializable;

/**
 * 客户详情
 */
public class RepairCustomerDetailRes implements Serializable {

    /**
     * 售后拜访记录列表
     */
    private RepairVisitRecordListRes afterSaleVisitRecordMap;

    /**
     * 售后维修单列表
     */
    private RepairRecordListRes repairOrderRecordMap;

    /**
     * 用户信息
     */
    private RepairCustomerBean repairCustomerInfo;

    /**
     * Despite the Map in its name, this field holds a RepairVisitRecordListRes, just as
     * repairOrderRecordMap holds a RepairRecordListRes.
     */
    public RepairVisitRecordListRes getAfterSaleVisitRecordMap() {
        return afterSaleVisitRecordMap;
    }

    public void setAfterSaleVisitRecordMap(RepairVisitRecordListRes afterSaleVisitRecordMap) {
        this.afterSaleVisitRecordMap = afterSaleVisitRecordMap;
    }

    public RepairRecordListRes getRepairOrderRecordMap() {
        return repairOrderRecordMap;
    }

    public void setRepairOrderRecordMap(RepairRecordListRes repairOrderRecordMap) {
        this.repairOrderRecordMap = repairOrderRecordMap;
    }

    public RepairCustomerBean getRepairCustomerInfo() {
        return repairCustomerInfo;
    }

    public void setRepairCustomerInfo(RepairCustomerBean repairCustomerInfo) {
        this.repairCustomerInfo = repairCustomerInfo;
    }
}
