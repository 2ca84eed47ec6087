/*
 * The serializable request that TestDriveFeedbackPresenterImpl.sendFeedback passes to its model.
 * It carries the reception record id, the feedback text, the customer id and the staff id. Its
 * String fields default to null and staffId defaults to 0, and the setters store any value given.
 */
package com.telvavan.app.module.customerrelations.request;

import java.io.Serializable;

public class TestDriveFeedbackRequest implements Serializable {
    private String accessCustomerRecordId;
    private String testDriveContent;
    private String customerId;
    private long staffId;

    public String getAccessCustomerRecordId() {
        return accessCustomerRecordId;
    }

    public void setAccessCustomerRecordId(String accessCustomerRecordId) {
        this.accessCustomerRecordId = accessCustomerRecordId;
    }

    public String getTestDriveContent() {
        return testDriveContent;
    }

    public void setTestDriveContent(String testDriveContent) {
        this.testDriveContent = testDriveContent;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    /**
     * Each String field is wrapped in single quotes, so null shows as 'null'. A freshly built
     * request prints accessCustomerRecordId='null', testDriveContent='null', customerId='null',
     * staffId=0.
     */
    @Override
    public String toString() {
        return "TestDriveFeedbackRequest{" +
                "accessCustomerRecordId='" + accessCustomerRecordId + '\'' +
                ", testDriveContent='" + testDriveContent + '\'' +
                ", customerId='" + customerId + '\'' +
                ", staffId=" + staffId +
                '}';
    }
}
