package com.telvavan.app.module.message.bean;

import java.io.Serializable;

public class TodoItemBean implements Serializable {
    /** 查询类型 */
    private int dataType;
    /** 员工名称 */
    private String staffName;
    /** 员工ID*/
    private long staffId;
    /** 业主ID**/
    private long bUnitId;

    /**
     * A String, unlike the long staffId and bUnitId, so customer ids compare as text.
     */
    private String customerId;

    private String customerName;

    /** 报修单编号 */
    private String repairOrderNum;
    /** 报修单ID */
    private String repairOrderId;
    /** 合同编号 */
    private String contractNum;
    /** 合同ID */
    private String contractId;
    /** 支付状态 */
    private int payState;
    /** 作废审核状态 */
    private int invalidAuditState;
    /** 终审审核状态 */
    private int finalAuditState;
    /** 合同审核状态 **/
    private int contractAuditState;
    /** 维修报修单审核状态 **/
    private int orderAuditState;
    /** 修改审核状态 */
    private int modifyAuditState;
    /**
     * Exposed as isRead()/setRead(). It starts as false until set.
     */
    private boolean isRead;

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * All the state fields are ints that default to 0, so an unset state reads the same as a state
     * whose code is 0.
     */
    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getInvalidAuditState() {
        return invalidAuditState;
    }

    public void setInvalidAuditState(int invalidAuditState) {
        this.invalidAuditState = invalidAuditState;
    }

    public int getFinalAuditState() {
        return finalAuditState;
    }

    public void setFinalAuditState(int finalAuditState) {
        this.finalAuditState = finalAuditState;
    }

    public int getModifyAuditState() {
        return modifyAuditState;
    }

    public void setModifyAuditState(int modifyAuditState) {
        this.modifyAuditState = modifyAuditState;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public int getContractAuditState() {
        return contractAuditState;
    }

    public void setContractAuditState(int contractAuditState) {
        this.contractAuditState = contractAuditState;
    }

    public String getRepairOrderNum() {
        return repairOrderNum;
    }

    public void setRepairOrderNum(String repairOrderNum) {
        this.repairOrderNum = repairOrderNum;
    }

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    /**
     * Separate from modifyAuditState. RepairRecordPresenter.loadRepairRecord takes the modify
     * state, not this one, as its argument.
     */
    public int getOrderAuditState() {
        return orderAuditState;
    }

    public void setOrderAuditState(int orderAuditState) {
        this.orderAuditState = orderAuditState;
    }
}
