/*
 * Describes one car model with a generic id and name, the brand, series and model ids and names,
 * its model number and three price figures. The pairs are stored independently. Nothing keeps id
 * in step with carModelId, or name with carModelName, so code that reads one pair must know which
 * pair its data source fills.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

/**
 * 车型
 */
public class CarModelBean implements Serializable {
    private String id;
    private String name;
    /**
     * Uses the same brand, series and model id and name field names as TestCarBean, and each field
     * is set on its own.
     */
    private String carBrandId;
    private String carSeriesId;
    private String carModelId;
    private String carBrandName;
    private String carSeriesName;
    private String carModelName;
    /**
     * This is a separate code from carModelId; both are plain strings, and no format is checked
     * here.
     */
    private String carModelNum;//车型编号
    /**
     * The three amounts are longs, so they hold whole numbers only and read 0 when never set.
     */
    private long retailPrice;//指导价
    private long costPriceTax;//含税成本价
    private long estimateCarTaxRebatetAmount;//预估返利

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

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public String getCarModelNum() {
        return carModelNum;
    }

    public void setCarModelNum(String carModelNum) {
        this.carModelNum = carModelNum;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public long getCostPriceTax() {
        return costPriceTax;
    }

    public void setCostPriceTax(long costPriceTax) {
        this.costPriceTax = costPriceTax;
    }

    public long getEstimateCarTaxRebatetAmount() {
        return estimateCarTaxRebatetAmount;
    }

    public void setEstimateCarTaxRebatetAmount(long estimateCarTaxRebatetAmount) {
        this.estimateCarTaxRebatetAmount = estimateCarTaxRebatetAmount;
    }
}
