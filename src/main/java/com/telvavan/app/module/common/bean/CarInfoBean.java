/*
 * Carries one vehicle's brand, series, model and colour, plus stock details (VIN, interior colour,
 * allocation and stock states, days in stock) and flags for allocating it to a contract. Brand and
 * series each come as a name with a matching id, while model and colour are names only. All fields
 * are independent: setting an id never updates its name, so the two have to be kept in step
 * together.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

/**
 * 车辆信息（品牌/车系/车型/颜色）
 */
public class CarInfoBean implements Serializable {
    /**
     * The brand's display name; its matching id is kept separately in carBrandId.
     */
    private String carBrand;
    private String carBrandId;
    /**
     * The series display name, paired with carSeriesId.
     */
    private String carSeries;
    private String carSeriesId;
    private String carModel;
    private String carColor;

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

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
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

    // 车辆库存字段
    private String vin;
    private String upholsteryColor; // 内饰颜色
    private int assignationState; // 1 未分配
    /**
     * Like the other int and double fields, this reads 0 until it is set.
     */
    private int stockState; // 库存状态
    private int inStockDays; // 在库天数

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUpholsteryColor() {
        return upholsteryColor;
    }

    public void setUpholsteryColor(String upholsteryColor) {
        this.upholsteryColor = upholsteryColor;
    }

    public int getAssignationState() {
        return assignationState;
    }

    public void setAssignationState(int assignationState) {
        this.assignationState = assignationState;
    }

    public int getStockState() {
        return stockState;
    }

    public void setStockState(int stockState) {
        this.stockState = stockState;
    }

    public int getInStockDays() {
        return inStockDays;
    }

    public void setInStockDays(int inStockDays) {
        this.inStockDays = inStockDays;
    }

    /**
     * carInfoId and the two boutique counts below have getters but no setters in this class.
     */
    private String carInfoId;
    private double concretePlayCarBoutiqueOutCount; // 已出库玩车精品数
    private double playCarBoutiqueCount; // 玩车精品数
    /**
     * Starts false, so a new object counts as not allocated to this contract until
     * setChecked(true) is called.
     */
    private boolean isChecked; // 是否已分配给本合同
    /**
     * Starts true, unlike isChecked, so every item can be operated on unless setEnabled(false) is
     * called.
     */
    private boolean isEnabled = true; // 是否可操作

    public String getCarInfoId() {
        return carInfoId;
    }

    public double getConcretePlayCarBoutiqueOutCount() {
        return concretePlayCarBoutiqueOutCount;
    }

    public double getPlayCarBoutiqueCount() {
        return playCarBoutiqueCount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
