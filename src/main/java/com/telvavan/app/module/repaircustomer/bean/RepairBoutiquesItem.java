/*
 * Holds one boutique-goods line of a repair order as a plain serializable record: the item's name
 * and number, sale, issue and install quantities, an install flag, a sale type, a discount and
 * several amounts. The class only stores values. No field is derived from another, and unset
 * fields keep the Java defaults of null or 0.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * @desc: 维修单精品列表
 */
public class RepairBoutiquesItem implements Serializable {
    private String boutiqueName; // 精品名称

    private String boutiqueNum; // 精品编号

    private double saleCount; // 销售数量

    private double outCount; // 领料数量

    /**
     * Independent of installCount. Setting this flag to 1 does not change the installed quantity,
     * and setting a count does not change the flag.
     */
    private int isInstall;  // 是否已安装 0:否，1：是

    private double installCount; // 安装数量

    /**
     * The existing comment lists numeric codes, but the field is a String. Callers therefore
     * compare against "1", "2" or "3" as text, and an unset value is null rather than 0.
     */
    private String saleType; // 销售类型 1:卖场销售，2：客户自带，3：服务赠送

    private double discount; // 折扣

    /**
     * A separate total that is not computed from any quantity or price in this class.
     */
    private double hourlyWageAmount; // 工时费总金额

    private double dealAmount; // 成交金额

    private double retailPrice; // 零售价

    /**
     * Not derived from retailPrice times saleCount. Changing either of those leaves this value as
     * it was last set.
     */
    private double retailAmount; // 零售价总金额

    /**
     * The setter stores any int unchanged, and an item that was never set reads as 0.
     */
    private int isDel; // 是否作废 0:否,1:是

    public String getBoutiqueName() {
        return boutiqueName;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public String getBoutiqueNum() {
        return boutiqueNum;
    }

    public void setBoutiqueNum(String boutiqueNum) {
        this.boutiqueNum = boutiqueNum;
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

    public int getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(int isInstall) {
        this.isInstall = isInstall;
    }

    public double getInstallCount() {
        return installCount;
    }

    public void setInstallCount(double installCount) {
        this.installCount = installCount;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getHourlyWageAmount() {
        return hourlyWageAmount;
    }

    public void setHourlyWageAmount(double hourlyWageAmount) {
        this.hourlyWageAmount = hourlyWageAmount;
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

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }
}
