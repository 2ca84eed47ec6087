/*
 * Serializable visit record shared by home visits and test drives: start and end dates, the kind
 * of visit, duration, free text, test car details, a display flag and a complaint status. Fields
 * that belong to one kind are simply left null or 0 for the other, and nothing here checks that
 * they match accessType. The int codes come from CustomerConstant, whose getters give their
 * labels.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

public class VisitRecordBean implements Serializable {

    /**
     * Raw long dates that default to 0 when the source omits them.
     */
    private long startDate;
    private long endDate;//下次回访日期是结束日
    /**
     * An ACCESS_TYPE code from CustomerConstant, labelled through getAccessType.
     */
    private int accessType;//上门或者试乘试驾
    private String duration;//上门时长，试乘试驾则无此字段
    private String id;

    /**
     * Day name kept as given, not worked out from startDate.
     */
    private String whatDay;
    private String recordContent;//上门或者试乘试驾内容
    private String testDriveContent;//试乘试驾评价
    private String testCarBrand;//试乘试驾车品牌
    private String testCarSeries;//试乘试驾车系
    private String testCarModel;//试乘试驾车型
    private String testCarColor;//试乘试驾车颜色
    /**
     * Defaults to 0, the hidden value, when not set, and any other int is stored unchanged.
     */
    private int isHandle;  //isHandle  0：不显示  1：显示
    /**
     * Holds a COMPLAINT_STATUS code; getComplaintStatusList gives its label, and the default 0 has
     * no label there.
     */
    private int complaintState;  //  1：待审核  2：已通过  3：已拒绝  4：待处理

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

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public String getTestDriveContent() {
        return testDriveContent;
    }

    public void setTestDriveContent(String testDriveContent) {
        this.testDriveContent = testDriveContent;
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

    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public int getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(int complaintState) {
        this.complaintState = complaintState;
    }


    @Override
    public String toString() {
        // Every field appears, with string fields in quotes and endDate printed before startDate.
        return "VisitRecordBean{" +
                "endDate=" + endDate +
                ", startDate=" + startDate +
                ", accessType=" + accessType +
                ", duration='" + duration + '\'' +
                ", id='" + id + '\'' +
                ", whatDay='" + whatDay + '\'' +
                ", recordContent='" + recordContent + '\'' +
                ", testDriveContent='" + testDriveContent + '\'' +
                ", testCarBrand='" + testCarBrand + '\'' +
                ", testCarSeries='" + testCarSeries + '\'' +
                ", testCarModel='" + testCarModel + '\'' +
                ", testCarColor='" + testCarColor + '\'' +
                ", isHandle=" + isHandle +
                ", complaintState=" + complaintState +
                '}';
    }


}
