/*
 * Holds one accessory line of a repair order as a plain serializable record: the part's name and
 * number, the quantities sold and issued, price figures, two 0/1 flags and some grouping labels.
 * It does no computation. Each getter returns exactly what the matching setter last stored. A
 * field that was never set keeps the Java default, which is null for strings and 0 for numbers.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * @desc: 维修单配件列表
 */
public class RepairAccessoriesItem implements Serializable {
    private String accessoriesName; // 配件名称

    private String accessoriesNum; // 配件编号

    /**
     * Held as a double rather than an int, so fractional quantities such as 1.5 are kept exactly
     * as given.
     */
    private double saleCount; // 销售数量

    /**
     * Stored apart from saleCount, and nothing in this class compares the two, so the issued
     * quantity may differ from the sold quantity.
     */
    private double outCount; // 领料数量

    /**
     * The existing comment names only the values 0 and 1. The setter stores any int unchanged, and
     * an item that was never set reads as 0.
     */
    private int isAppend; // 是否追加 0:否,1:是,

    private int isDel; // 是否作废 0:否,1:是

    /**
     * Stored as given. This class does not use it to derive dealAmount or retailAmount, and it
     * checks no range.
     */
    private double discount; // 折扣

    private String repairTypeName; // 报价类型

    private String repairPackageName; // 报价包名称

    private String accountTypeName; // 账目类型

    /**
     * Kept on its own field. Changing discount, retailPrice or saleCount leaves this value
     * unchanged.
     */
    private double dealAmount; // 成交金额

    private double retailPrice; // 零售价

    /**
     * Not computed from retailPrice and saleCount here. For example, setting retailPrice to 10 and
     * saleCount to 2 still leaves this value at whatever was last set, or 0.
     */
    private double retailAmount; // 零售价总金额

    private String afterSaleGroupName; // 售后班组名称

    public String getAccessoriesName() {
        return accessoriesName;
    }

    public void setAccessoriesName(String accessoriesName) {
        this.accessoriesName = accessoriesName;
    }

    public String getAccessoriesNum() {
        return accessoriesNum;
    }

    public void setAccessoriesNum(String accessoriesNum) {
        this.accessoriesNum = accessoriesNum;
    }

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public double getOutCount() {
        return outCount;
    }

    public void setOutCount(double outCount) {
        this.outCount = outCount;
    }

    public int getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(int isAppend) {
        this.isAppend = isAppend;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public String getRepairPackageName() {
        return repairPackageName;
    }

    public void setRepairPackageName(String repairPackageName) {
        this.repairPackageName = repairPackageName;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public double getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(double dealAmount) {
        this.dealAmount = dealAmount;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getRetailAmount() {
        return retailAmount;
    }

    public void setRetailAmount(double retailAmount) {
        this.retailAmount = retailAmount;
    }

    public String getAfterSaleGroupName() {
        return afterSaleGroupName;
    }

    public void setAfterSaleGroupName(String afterSaleGroupName) {
        this.afterSaleGroupName = afterSaleGroupName;
    }
}
