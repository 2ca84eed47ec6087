/*
 * Carries the fields of one assign-car or cancel-assignment request: the acting staff id, the
 * contract, the car and an int type.
 */
package com.telvavan.app.module.salescontract.request;

import java.io.Serializable;
/**
 * 合同配车/取消配车请求。
 */
public class CarAssignmentReq implements Serializable {
    /**
     * The staff id is a long, while the contract and car ids are strings.
     */
    private long curStaffId;
    private String contractId;
    private String carInfoId;
    /**
     * An int code whose values are set by the caller; 0 when never set.
     */
    private int type;

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
