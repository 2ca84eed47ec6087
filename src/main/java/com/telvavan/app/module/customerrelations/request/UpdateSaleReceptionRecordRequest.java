/*
 * The parameter holder that UpdateSaleReceptionRecordPresenterImpl.submitSaleReceptionRecordUpdate
 * sends to its model. Unlike the other request classes in this package, it does not implement
 * Serializable and has no toString. It cannot be stored in a Serializable extra, and logging it
 * prints only the default object text.
 */
package com.telvavan.app.module.customerrelations.request;

public class UpdateSaleReceptionRecordRequest {
    private String customerId;   //潜客ID
    private String accessCustomerRecordId;
    /**
     * staffId and curStaffId are separate fields, each set on its own. Both default to 0.
     */
    private long staffId;
    private long curStaffId;

    /**
     * These int fields take codes or counts with no range checked here. Left unset, each stays 0.
     */
    private int comeStoreType;  // 来店类型
    private int customerCount;  // 一组数
    private int satisfaction;  // 满意度
    private String recordContent;  // 接待内容
    /**
     * endDate is a long with no unit enforced here. Left unset it stays 0, which a receiver cannot
     * tell from an explicit 0.
     */
    private long endDate;  //接待结束

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAccessCustomerRecordId() {
        return accessCustomerRecordId;
    }

    public void setAccessCustomerRecordId(String accessCustomerRecordId) {
        this.accessCustomerRecordId = accessCustomerRecordId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public int getComeStoreType() {
        return comeStoreType;
    }

    public void setComeStoreType(int comeStoreType) {
        this.comeStoreType = comeStoreType;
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

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
