/*
 * Serializable record of a home visit or test drive: its timing, the test car's brand, series,
 * model, color and VIN, free-text content, and two lists of rated items with their average scores.
 * The averages are plain fields set by the caller and are not computed from serviceItemList or
 * carItemList here, so they keep their values when the lists change. Carrying the lists through
 * serialization requires their element type to be serializable as well.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：试驾试乘记录
 */
public class TestDriveRecordBean implements Serializable {
    private String id;
    /**
     * An ACCESS_TYPE code from CustomerConstant, e.g. 2 for a home visit or 5 for a test drive;
     * accessName holds the text separately.
     */
    private int accessType;//上门或者试乘试驾
    private String accessName;
    /**
     * Start and end are raw longs; whatDay and duration are independent strings that nothing here
     * keeps in step with them.
     */
    private long startDate;
    private long endDate;
    private String whatDay;
    private String duration;
    private String testCarBrand;//试乘试驾车品牌
    private String testCarSeries;//试乘试驾车系
    private String testCarModel;//试乘试驾车型
    private String testCarColor;//试乘试驾车颜色
    private String testCarVIN;//试乘试驾vin码
    private String testDriveContent;//上门或者试乘试驾内容
    /**
     * Either list is null until set, and its getter returns the stored list itself rather than a
     * copy.
     */
    private List<CommentItemBean> serviceItemList;//服务打分
    private List<CommentItemBean> carItemList;//车辆打分
    /**
     * Both averages default to 0.0 when unset, which cannot be told apart from a real zero
     * average.
     */
    private double serviceAverageScore;//服务得到的平均分
    private double carAverageScore;
    private String recordContent;//上门或者试乘试驾内容


    public String getTestCarVIN() {
        return testCarVIN;
    }

    public void setTestCarVIN(String testCarVIN) {
        this.testCarVIN = testCarVIN;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getWhatDay() {
        return whatDay;
    }

    public void setWhatDay(String whatDay) {
        this.whatDay = whatDay;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTestCarBrand() {
        return testCarBrand;
    }

    public void setTestCarBrand(String testCarBrand) {
        this.testCarBrand = testCarBrand;
    }

    public String getTestCarSeries() {
        return testCarSeries;
    }

    public void setTestCarSeries(String testCarSeries) {
        this.testCarSeries = testCarSeries;
    }

    public String getTestCarModel() {
        return testCarModel;
    }

    public void setTestCarModel(String testCarModel) {
        this.testCarModel = testCarModel;
    }

    public String getTestCarColor() {
        return testCarColor;
    }

    public void setTestCarColor(String testCarColor) {
        this.testCarColor = testCarColor;
    }

    public String getTestDriveContent() {
        return testDriveContent;
    }

    public void setTestDriveContent(String testDriveContent) {
        this.testDriveContent = testDriveContent;
    }

    public List<CommentItemBean> getServiceItemList() {
        return serviceItemList;
    }

    public void setServiceItemList(List<CommentItemBean> serviceItemList) {
        this.serviceItemList = serviceItemList;
    }

    public List<CommentItemBean> getCarItemList() {
        return carItemList;
    }

    public void setCarItemList(List<CommentItemBean> carItemList) {
        this.carItemList = carItemList;
    }

    public double getServiceAverageScore() {
        return serviceAverageScore;
    }

    public void setServiceAverageScore(double serviceAverageScore) {
        this.serviceAverageScore = serviceAverageScore;
    }

    public double getCarAverageScore() {
        return carAverageScore;
    }

    public void setCarAverageScore(double carAverageScore) {
        this.carAverageScore = carAverageScore;
    }

}
