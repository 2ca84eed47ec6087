/*
 * Holds the customer and vehicle details returned by a plate lookup: owning unit, customer name,
 * insurer, phone number and most recent repair date. Every field is a plain value with no
 * validation.
 */
package com.telvavan.app.module.work.bean;

/**
 * 按车牌查询的客户车辆信息
 */
public class CustomerCarInfoBean {
    private String bUnitName; //所属单位
    private String customerName;
    private String insuranceCompany;
    private String phoneNum;
    /**
     * Primitive long, so an absent repair date reads as 0, not null.
     */
    private long repairDate; //最近维修日期

    /**
     * The accessor names keep the field's lowercase b (getbUnitName, setbUnitName), so renaming
     * the field means renaming these accessors with it.
     */
    public String getbUnitName() {
        return bUnitName;
    }

    public void setbUnitName(String bUnitName) {
        this.bUnitName = bUnitName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public long getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(long repairDate) {
        this.repairDate = repairDate;
    }
}
