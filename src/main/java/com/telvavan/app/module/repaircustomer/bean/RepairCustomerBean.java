/*
 * A serializable customer and vehicle record with no logic. Some fields have only getters:
 * customerPhoneNum, upholsteryColor, mileage and buyCarDate. These can be filled only by
 * reflection-based deserialisation such as Gson, not by calling code.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * 售后客户：维修单上的客户与车辆信息，由 Gson 从 repairOrder/customerList.json 与 customerShow.json 填充。
 */
public class RepairCustomerBean implements Serializable {
    /**
     * The order and customer ids are Strings, while bUnitId is a long.
     */
    private String repairOrderId;
    private String vin;
    private String numberPlate;
    private String customerId;
    private String customerName;
    /**
     * Level and sex are int codes, passed through unchanged.
     */
    private int customerLevel;
    private String customerPortrait;
    private int customerSex;
    /**
     * This field has no setter, so only deserialisation fills it.
     */
    private String customerPhoneNum;
    /**
     * Its accessors are named getbUnitId and setbUnitId. Gson reads the field by name, so a rename
     * could change which JSON key it maps to.
     */
    private long bUnitId;
    private String carBrand;
    private String carSeries;
    private String carModel;
    private String carColor;
    private String upholsteryColor;
    /**
     * Mileage is a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String mileage;
    /**
     * The buy date and last visit are raw longs; only lastVisitDate has a setter.
     */
    private long buyCarDate;
    private long lastVisitDate;
    /**
     * isHandle is an int flag, stored as received.
     */
    private int isHandle;

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getCustomerPortrait() {
        return customerPortrait;
    }

    public void setCustomerPortrait(String customerPortrait) {
        this.customerPortrait = customerPortrait;
    }

    public int getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(int customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerPhoneNum() {
        return customerPhoneNum;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getUpholsteryColor() {
        return upholsteryColor;
    }

    public String getMileage() {
        return mileage;
    }

    public long getBuyCarDate() {
        return buyCarDate;
    }

    public long getLastVisitDate() {
        return lastVisitDate;
    }

    public void setLastVisitDate(long lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }
}
