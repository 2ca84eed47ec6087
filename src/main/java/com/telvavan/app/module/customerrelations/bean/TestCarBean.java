/*
 * Describes one test-drive car: the bUnitId it belongs to, its brand, series and model as id and
 * name pairs, its key number and its number plate. Each id and each name is a separate field with
 * its own setter, so nothing keeps a name in step with its id.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

/**
 * 试乘试驾车辆
 */
public class TestCarBean implements Serializable {
    private String id;
    /**
     * A long rather than a String like the other ids, so it reads 0 when never set.
     */
    private long bUnitId;//业务单元
    /**
     * Brand, series and model ids use the same field names as in CarModelBean.
     */
    private String carBrandId;
    private String carSeriesId;
    private String carModelId;
    private String carBrandName;
    private String carSeriesName;
    private String carModelName;
    /**
     * Key number and number plate are free strings, and no format is checked here.
     */
    private String keyNum;//钥匙号
    private String numberPlate;//车牌号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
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

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }
}
