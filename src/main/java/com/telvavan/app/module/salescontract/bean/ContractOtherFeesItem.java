/*
 * Describes one extra fee line on a contract: a name, a receivable amount, a cost amount and a
 * sale type, each behind a plain accessor pair.
 */
package com.telvavan.app.module.salescontract.bean;

import java.io.Serializable;

public class ContractOtherFeesItem implements Serializable {

    private String name; //名称
    /**
     * Amounts here are double, so 12.5 is kept; a cast to one of ContractBean's long fields turns
     * it into 12.
     */
    private double receivableAmount; //应收金额
    private double costAmount; //成本金额
    private String saleType; //销售类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }
}
