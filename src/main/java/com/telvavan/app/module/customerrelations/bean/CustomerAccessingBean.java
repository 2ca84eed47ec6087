/*
 * Holds one customer access record as a plain mutable bean: private fields exposed only through
 * matching getters and setters, with no validation, conversion or logic between them. Identifiers
 * are strings except consultantInfoId, and every date is a raw long whose unit is not fixed here,
 * so callers must agree on it.
 */
package com.telvavan.app.module.customerrelations.bean;

public class CustomerAccessingBean {
    private String accessCustomerRecordId;
    private String customerId;
    /**
     * Unlike the string ids, this is a primitive long, so a bean that never had it set reports 0
     * rather than null.
     */
    private long consultantInfoId;

    private String testDriveId;
    /**
     * The test-drive window is stored apart from startDate and endDate below; nothing in this
     * class keeps the two pairs consistent or ordered.
     */
    private long testDriveStartDate;
    private long testDriveEndDate;
    private String customerTempNum;
    private String portrait;
    private long startDate;
    private long endDate;
    /**
     * createDate is independent of startDate and endDate, and the setters accept any long,
     * including 0 or negative values.
     */
    private long createDate;
    private String realName;
    /**
     * Primitive int, so it reads 0 until set; no set of allowed values is defined or checked here.
     */
    private int tempCustomerType;

    public String getAccessCustomerRecordId() {
        return accessCustomerRecordId;
    }

    public void setAccessCustomerRecordId(String accessCustomerRecordId) {
        this.accessCustomerRecordId = accessCustomerRecordId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public int getTempCustomerType() {
        return tempCustomerType;
    }

    public void setTempCustomerType(int tempCustomerType) {
        this.tempCustomerType = tempCustomerType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getTestDriveStartDate() {
        return testDriveStartDate;
    }

    public void setTestDriveStartDate(long testDriveStartDate) {
        this.testDriveStartDate = testDriveStartDate;
    }

    public long getTestDriveEndDate() {
        return testDriveEndDate;
    }

    public void setTestDriveEndDate(long testDriveEndDate) {
        this.testDriveEndDate = testDriveEndDate;
    }

    public String getTestDriveId() {
        return testDriveId;
    }

    public void setTestDriveId(String testDriveId) {
        this.testDriveId = testDriveId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCustomerTempNum() {
        return customerTempNum;
    }

    public void setCustomerTempNum(String customerTempNum) {
        this.customerTempNum = customerTempNum;
    }

    public long getConsultantInfoId() {
        return consultantInfoId;
    }

    public void setConsultantInfoId(long consultantInfoId) {
        this.consultantInfoId = consultantInfoId;
    }
}
