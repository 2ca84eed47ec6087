/*
 * Holds one non-order revenue report. It carries header fields (number, date, report type,
 * recorder, customer, department, salesman), summary amounts and itemised revenue and cost lists.
 * profit, revenueAmount and costAmount are Strings, and the class keeps no link between these
 * totals and the lists, so whoever fills it must keep them consistent. It implements Serializable,
 * so Java serialization succeeds only if the List implementations it holds are serializable too.
 * IncomeTypeBean and CostTypeBean, the element types, both are.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 非订单营收报表
 */
public class NonOrderBean implements Serializable {
    private String id;
    private String flowNo; //单号
    private long flowDate; //日期
    /**
     * Uses the same name as the filter field in RevenueReportListRequest, which selects reports by
     * this type.
     */
    private int flowDateType; //报表类型
    private long recordId; //录入人id
    /**
     * Spelt recoder here but recorder in OrderBean, so code that handles both beans cannot rely on
     * a single property name.
     */
    private String recoder; //录入人
    private String customerName;
    private long fromDeptId; //部门id
    private String fromDeptName;
    private String salesman;
    /**
     * This is a boxed Long, unlike the primitive long salesmanId in OrderBean, so it can be null
     * when no salesman is set. Auto-unboxing a null into a long throws NullPointerException.
     */
    private Long salesmanId;
    /**
     * Stored as received. It is not computed from revenueAmount and costAmount here.
     */
    private String profit; //利润
    private String revenueAmount; //收入合计
    private String costAmount; //成本合计
    private int modifyCount; //修改次数
    /**
     * An int flag rather than a boolean. The class does not interpret its values.
     */
    private int isModify; //是否可修改
    /**
     * revenueList and costList are null, not empty, until they are set.
     */
    private List<IncomeTypeBean> revenueList;
    private List<CostTypeBean> costList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public long getFlowDate() {
        return flowDate;
    }

    public void setFlowDate(long flowDate) {
        this.flowDate = flowDate;
    }

    public int getFlowDateType() {
        return flowDateType;
    }

    public void setFlowDateType(int flowDateType) {
        this.flowDateType = flowDateType;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getRecoder() {
        return recoder;
    }

    public void setRecoder(String recoder) {
        this.recoder = recoder;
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

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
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
