/*
 * A serializable parameter bundle for creating a reception record. It holds the reception type and
 * time span, the staff and organisation ids, the customer, the linked test-drive or repair record,
 * and the test car's details. Getters and setters store and return values with no checks. Most
 * String fields start as empty strings, but customerTempId, testCarKeyNum and testCarNumberPlate
 * start as null, so fields a caller leaves unset are sent with mixed defaults.
 */
package com.telvavan.app.module.customerrelations.request;

import java.io.Serializable;

public class AddAccessRecordRequest implements Serializable {
    private int accessType;// 接待类型
    /**
     * Neither a unit nor an order between start and end is enforced here. An unset date stays 0.
     */
    private long startDate;
    private long endDate;

    /**
     * These ids default to 0 when unset, and nothing here tells an unset id apart from a real
     * zero.
     */
    private long staffId;
    private long regionId;
    private long bUnitId;
    private long deptId;

    /**
     * curStaffId is kept apart from staffId and set on its own, so the two may hold different
     * values.
     */
    private long curStaffId;

    /**
     * customerId defaults to an empty string while customerTempId defaults to null. A check for a
     * missing customer therefore has to handle both forms.
     */
    private String customerId = "";   //潜客ID
    private String customerTempId;   //客户临时ID

    /**
     * Both linking ids default to empty strings. A record that follows up neither a test drive nor
     * a repair order carries empty strings, not null.
     */
    private String testDriveRecordId = "";   //试乘试驾跟进接待登记
    private String repairOrderId = "";   //维保智能回厂跟进接待登记
    private String recordContent = "";  // 接待内容
    /**
     * The key number and number plate have no initializer, so they stay null unless set, unlike
     * the other test-car fields.
     */
    private String testCarKeyNum;   //钥匙编号
    private String testCarNumberPlate;  //车牌号
    private String testCarBrand = "";
    private String testCarSeries = "";
    private String testCarModel = "";
    private String testCarColor = "";
    private String testCarVIN = "";  //车架号
    private String testDriveContractImg = "";  // 试驾协议图片

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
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

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Passing null here overwrites the empty-string default, so getCustomerId can still return
     * null. The other String setters behave the same way.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerTempId() {
        return customerTempId;
    }

    public void setCustomerTempId(String customerTempId) {
        this.customerTempId = customerTempId;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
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

    public String getTestCarVIN() {
        return testCarVIN;
    }

    public void setTestCarVIN(String testCarVIN) {
        this.testCarVIN = testCarVIN;
    }

    public String getTestDriveContractImg() {
        return testDriveContractImg;
    }

    public void setTestDriveContractImg(String testDriveContractImg) {
        this.testDriveContractImg = testDriveContractImg;
    }

    public String getTestDriveRecordId() {
        return testDriveRecordId;
    }

    public void setTestDriveRecordId(String testDriveRecordId) {
        this.testDriveRecordId = testDriveRecordId;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public String getTestCarKeyNum() {
        return testCarKeyNum;
    }

    public void setTestCarKeyNum(String testCarKeyNum) {
        this.testCarKeyNum = testCarKeyNum;
    }

    public String getTestCarNumberPlate() {
        return testCarNumberPlate;
    }

    public void setTestCarNumberPlate(String testCarNumberPlate) {
        this.testCarNumberPlate = testCarNumberPlate;
    }
}
