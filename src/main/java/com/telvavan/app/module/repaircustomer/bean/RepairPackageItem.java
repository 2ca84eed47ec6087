/*
 * Plain serializable holder for one package entry on a repair order: the package name, item name,
 * retail price and remark, plus a stored view height, each read and written only through its
 * getter and setter.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * 维修单的维修套餐项目。
 */
public class RepairPackageItem implements Serializable {
    private String activityRepairPackageName;
    private String name;
    /**
     * Stored as a double, with no currency or rounding applied in this class.
     */
    private double retailPrice;
    private String remark;
    /**
     * A row height kept with the data; nothing here computes it, and it stays 0 until a caller
     * sets it.
     */
    private int itemViewHeight;

    public String getActivityRepairPackageName() {
        return activityRepairPackageName;
    }

    public void setActivityRepairPackageName(String activityRepairPackageName) {
        this.activityRepairPackageName = activityRepairPackageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getItemViewHeight() {
        return itemViewHeight;
    }

    public void setItemViewHeight(int itemViewHeight) {
        this.itemViewHeight = itemViewHeight;
    }
}
