/*
 * Serializable holder for the parameters of a draw (领料) request: the saved draw id, order number,
 * repair order id, staff, operator and current staff ids, return and out-stock document ids,
 * business type, QR code type, dealer id and a QR key. It has no logic, and every getter returns
 * exactly what its setter stored. The long and int fields are primitives, so a field that is never
 * set reads as 0, while the String fields read as null.
 */
package com.telvavan.app.module.warehouse.request;

import java.io.Serializable;

public class DrawResReq implements Serializable {


    private String id; //领料保存的id
    private String orderNum;
    private String repairOrderId;
    private long staffId;//领料人id
    private long operatorId;//操作人id
    private int businessType; //业务类型
    private long curStaffId;//当前操作人id
    private long backStockId;//退货单id
    private long outStockId;//出库单id
    /**
     * Only the int code is stored here; nothing in this class maps its values to the kinds named
     * in the comment.
     */
    private int codeType;//二维码类型（配件，工单，业务单，单据，tableKey）
    private long bUnitId;//经销商id
    private String qrKey;

    public String getQrKey() {
        return qrKey;
    }

    public void setQrKey(String qrKey) {
        this.qrKey = qrKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public long getBackStockId() {
        return backStockId;
    }

    public void setBackStockId(long backStockId) {
        this.backStockId = backStockId;
    }

    public long getOutStockId() {
        return outStockId;
    }

    public void setOutStockId(long outStockId) {
        this.outStockId = outStockId;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    /**
     * The getter and setter keep the lowercase b after get/set, following the field name bUnitId
     * exactly.
     */
    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }
}
