/*
 * Carries one audit decision as a serializable bean: the contract and repair order it concerns,
 * the reviewer's remark, a reject flag and the acting staff id, each read and written through
 * plain getters and setters.
 */
package com.telvavan.app.module.message.request;

import java.io.Serializable;

public class AuditReq implements Serializable {

    private String contractId;
    private String repairOrderId;
    /**
     * 审批意见
     */
    private String remark;
    /**
     * 是否驳回
     */
    private int isReject;
    /**
     * A primitive long, so an unset staff id reads as 0 rather than null.
     */
    private long curStaffId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsReject() {
        return isReject;
    }

    public void setIsReject(int isReject) {
        this.isReject = isReject;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }
}
