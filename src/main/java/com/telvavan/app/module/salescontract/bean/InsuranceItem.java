/*
 * Describes one insurance line with an id, a name, a remark, an amount and a required flag. It is
 * built empty, or from a name and amount with an optional remark, and then filled in through its
 * accessors.
 */
package com.telvavan.app.module.salescontract.bean;

import java.io.Serializable;

public class InsuranceItem implements Serializable {

    private String id; //险种ID
    private String name; //险种名称
    private String insuredRemark; //投保标识
    private long insuredAmount; //投保金额(元)
    private boolean isRequired; //是否是强制险种

    /**
     * super() here runs Object's constructor, so the strings stay null, the amount 0 and the flag
     * false.
     */
    public InsuranceItem() {
        super();
    }

    /**
     * Leaves id and insuredRemark null and the required flag false.
     */
    public InsuranceItem(String name, long insuredAmount) {
        this.name = name;
        this.insuredAmount = insuredAmount;
    }

    public InsuranceItem(String name, long insuredAmount, String insuredRemark) {
        this.name = name;
        this.insuredRemark = insuredRemark;
        this.insuredAmount = insuredAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInsuredRemark() {
        return insuredRemark;
    }

    public void setInsuredRemark(String insuredRemark) {
        this.insuredRemark = insuredRemark;
    }

    public long getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(long insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    /**
     * Under JavaBeans naming, this boolean getter and setRequired give the property "required",
     * not "isRequired".
     */
    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
