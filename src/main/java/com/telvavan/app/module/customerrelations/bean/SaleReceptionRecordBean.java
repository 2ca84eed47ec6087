/*
 * Serializable record of one sales reception: its start and end, what happened, how many people
 * came, the rating and how the customer came to the store, plus lists of scored items, unscored
 * items and complaints. The int fields hold codes from CustomerConstant, so a label comes from
 * that class, e.g. getSatisfactionList().get(getSatisfaction()). Serializing the whole record also
 * serializes its lists, which succeeds only if their element types are serializable too.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;
import java.util.List;

public class SaleReceptionRecordBean implements Serializable {
    private String id;//接待记录id
    /**
     * Holds an ACCESS_TYPE code from CustomerConstant; accessName carries its text separately, so
     * the two can disagree when only one of them is set.
     */
    private int accessType;//接待类型
    private String accessName;
    /**
     * Start and end are raw long values; whatDay and duration are separate strings not derived
     * from them here, so changing a date leaves those two unchanged.
     */
    private long startDate;//接待开始时间
    private long endDate;//接待结束时间
    private String whatDay;//周几
    private String duration;//时长
    private String recordContent;//接待记录内容
    /**
     * Defaults to 0 when never set, as do satisfaction and comeStoreType, and 0 is not a code in
     * either of those maps.
     */
    private int customerCount;//到店人数
    private int satisfaction;//满意度 见CustomerConstant
    private int comeStoreType;//来店类型 见CustomerConstant
    //是否为初次或现场试乘试驾
    private String isTestDrive;
    /**
     * Each list is null until set; the getters return the stored list itself, so a caller that
     * modifies it changes this record.
     */
    private List<CusServingScore> customerServingItemScores;
    private List<CusNonScoreItem> customerServingItemNonScores;
    private List<CusComplaintsBean> complaintRecords;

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

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getComeStoreType() {
        return comeStoreType;
    }

    public void setComeStoreType(int comeStoreType) {
        this.comeStoreType = comeStoreType;
    }

    public String getIsTestDrive() {
        return isTestDrive;
    }

    public void setIsTestDrive(String isTestDrive) {
        this.isTestDrive = isTestDrive;
    }


    public List<CusServingScore> getCustomerServingItemScores() {
        return customerServingItemScores;
    }

    public void setCustomerServingItemScores(List<CusServingScore> customerServingItemScores) {
        this.customerServingItemScores = customerServingItemScores;
    }

    public List<CusNonScoreItem> getCustomerServingItemNonScores() {
        return customerServingItemNonScores;
    }

    public void setCustomerServingItemNonScores(List<CusNonScoreItem> customerServingItemNonScores) {
        this.customerServingItemNonScores = customerServingItemNonScores;
    }

    public List<CusComplaintsBean> getComplaintRecords() {
        return complaintRecords;
    }

    public void setComplaintRecords(List<CusComplaintsBean> complaintRecords) {
        this.complaintRecords = complaintRecords;
    }

    @Override
    public String toString() {
        // List fields are printed through their own toString, so how their elements look depends
        // on those classes.
        return "SaleReceptionRecordBean{" +
                "id='" + id + '\'' +
                ", accessType=" + accessType +
                ", accessName='" + accessName + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", whatDay='" + whatDay + '\'' +
                ", duration='" + duration + '\'' +
                ", recordContent='" + recordContent + '\'' +
                ", customerCount=" + customerCount +
                ", satisfaction=" + satisfaction +
                ", comeStoreType=" + comeStoreType +
                ", isTestDrive='" + isTestDrive + '\'' +
                ", customerServingItemScores=" + customerServingItemScores +
                ", complaintRecords=" + complaintRecords +
                '}';
    }
}
