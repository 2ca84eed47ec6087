package com.telvavan.app.module.message.bean;

import java.io.Serializable;

public class TodoCountBean implements Serializable {

    private int insuranceOrderCount;

    private int saleOrderCount;

    private int repairOrderCount;

    private int insuranceContractCount;

    //总数
    private int totalCount;

    public int getInsuranceOrderCount() {
        return insuranceOrderCount;
    }

    public void setInsuranceOrderCount(int insuranceOrderCount) {
        this.insuranceOrderCount = insuranceOrderCount;
    }

    public int getSaleOrderCount() {
        return saleOrderCount;
    }

    public void setSaleOrderCount(int saleOrderCount) {
        this.saleOrderCount = saleOrderCount;
    }

    public int getRepairOrderCount() {
        return repairOrderCount;
    }

    public void setRepairOrderCount(int repairOrderCount) {
        this.repairOrderCount = repairOrderCount;
    }

    public int getInsuranceContractCount() {
        return insuranceContractCount;
    }

    public void setInsuranceContractCount(int insuranceContractCount) {
        this.insuranceContractCount = insuranceContractCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the value unchanged, with no summing. For example, category counts of 2, 1, 3 and 0
     * give a total of 6 only if 6 is set here.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
