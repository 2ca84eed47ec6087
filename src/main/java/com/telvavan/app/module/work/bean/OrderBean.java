/*
 * Holds one order-based revenue report. It carries the order header (number, date, type name and
 * key, salesman, department, customer, recorder) and the insurer. The vehicle's brand, series,
 * model and colour are each stored as a name-and-id pair. It also holds summary amounts and
 * itemised insurance, revenue and cost lists. Amounts are Strings, and nothing here recomputes
 * profit or totals from the lists. It implements Serializable, so the lists it holds must also be
 * serializable for Java serialization to work.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单营收报表
 */
public class OrderBean implements Serializable {
    private String id;
    private String orderNo; //单号
    /**
     * Primitive long, so an absent date reads as 0, not null.
     */
    private long orderDate; //日期
    /**
     * orderTypeName and orderTypeKey form a pair that mirrors OrderTypeBean's name and value. This
     * class does not check that the two agree.
     */
    private String orderTypeName; //订单类型
    private int orderTypeKey;
    private String salesman;
    /**
     * Primitive long here, while NonOrderBean uses Long, so a missing salesman reads as 0 rather
     * than null.
     */
    private long salesmanId;
    /**
     * The insurer is kept as an id plus a name, the same two values InsuranceCompanyBean carries.
     * Updating only one of them leaves the pair mismatched.
     */
    private String insuranceCompanyId;
    private String insuranceCompanyName;
    /**
     * Stored as received. It is not derived from revenueAmount minus costAmount here.
     */
    private String profit; //利润
    private String revenueAmount; //收入合计
    private String costAmount; //成本合计
    /**
     * Starts at 0 when unset. Nothing in this class increments it.
     */
    private int modifyCount; //修改次数
    /**
     * An int flag rather than a boolean. The class does not interpret its values.
     */
    private int isModify; //是否可修改
    /**
     * Each vehicle attribute is stored twice, as a display name and as an id string, for brand,
     * series, model and colour. Changing one half without the other leaves that attribute
     * inconsistent.
     */
    private String carBrand;
    private String carBrandId;
    private String carSerie;
    private String carSerieId;
    private String carModel;
    private String carModelId;
    private String carColor;
    private String carColorId;
    private String customerName;
    /**
     * Primitive long, so an absent department reads as 0.
     */
    private long fromDeptId; //部门id
    private String fromDeptName;
    private long recordId; //录入人id
    /**
     * Spelt recorder here, while NonOrderBean spells the same field recoder.
     */
    private String recorder; //录入人
    /**
     * Insurance items, each with its own expiry value. Like revenueList and costList, this is null
     * rather than empty until set.
     */
    private List<InsuranceCategoryBean> insuranceTypes;
    private List<IncomeTypeBean> revenueList;
    private List<CostTypeBean> costList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public int getOrderTypeKey() {
        return orderTypeKey;
    }

    public void setOrderTypeKey(int orderTypeKey) {
        this.orderTypeKey = orderTypeKey;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public void setInsuranceCompanyId(String insuranceCompanyId) {
        this.insuranceCompanyId = insuranceCompanyId;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getRevenueAmount() {
        return revenueAmount;
    }

    public void setRevenueAmount(String revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public int getModifyCount() {
        return modifyCount;
    }

    public void setModifyCount(int modifyCount) {
        this.modifyCount = modifyCount;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarSerie() {
        return carSerie;
    }

    public void setCarSerie(String carSerie) {
        this.carSerie = carSerie;
    }

    public String getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(String carSerieId) {
        this.carSerieId = carSerieId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarColorId() {
        return carColorId;
    }

    public void setCarColorId(String carColorId) {
        this.carColorId = carColorId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getFromDeptId() {
        return fromDeptId;
    }

    public void setFromDeptId(long fromDeptId) {
        this.fromDeptId = fromDeptId;
    }

    public String getFromDeptName() {
        return fromDeptName;
    }

    public void setFromDeptName(String fromDeptName) {
        this.fromDeptName = fromDeptName;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public List<InsuranceCategoryBean> getInsuranceTypes() {
        return insuranceTypes;
    }

    public void setInsuranceTypes(List<InsuranceCategoryBean> insuranceTypes) {
        this.insuranceTypes = insuranceTypes;
    }

    public List<IncomeTypeBean> getRevenueList() {
        return revenueList;
    }

    public void setRevenueList(List<IncomeTypeBean> revenueList) {
        this.revenueList = revenueList;
    }

    public List<CostTypeBean> getCostList() {
        return costList;
    }

    public void setCostList(List<CostTypeBean> costList) {
        this.costList = costList;
    }
}
