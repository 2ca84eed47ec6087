/*
 * Serializable holder for one test-drive rating submission: the visit record id, free text,
 * customer and staff ids, and two lists of rated items, one for the car and one for service.
 * FinishTestDriveActivity gets it from the service rating fragment on the last step, sets the
 * remaining fields and hands it to the presenter's submitComment.
 */
package com.telvavan.app.module.customerrelations.request;

import com.telvavan.app.module.customerrelations.bean.CommentItemBean;

import java.io.Serializable;
import java.util.List;

public class TestDriveCommentRequest implements Serializable {
    private String accessCustomerRecordId;
    private String testDriveContent;
    private String customerId;
    /**
     * A primitive long, so it reads 0 until setStaffId is called; FinishTestDriveActivity sets it
     * from the cached current user id.
     */
    private long staffId;
    /**
     * When set from FragmentCarRating.getValidatedComments, every item here has a score above 0.
     */
    private List<CommentItemBean> carItems;
    private List<CommentItemBean> serviceItems;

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

    public List<CommentItemBean> getCarItems() {
        return carItems;
    }

    public void setCarItems(List<CommentItemBean> carItems) {
        this.carItems = carItems;
    }

    public List<CommentItemBean> getServiceItems() {
        return serviceItems;
    }

    public void setServiceItems(List<CommentItemBean> serviceItems) {
        this.serviceItems = serviceItems;
    }

    @Override
    public String toString() {
        // Lists print through their elements' toString, and unset fields print as null.
        return "TestDriveCommentRequest{" +
                "accessCustomerRecordId='" + accessCustomerRecordId + '\'' +
                ", testDriveContent='" + testDriveContent + '\'' +
                ", customerId='" + customerId + '\'' +
                ", staffId=" + staffId +
                ", carItems=" + carItems +
                ", serviceItems=" + serviceItems +
                '}';
    }
}
