/*
 * One customer complaint linked to an order: the complaint content, the feedback given, int codes
 * for its state and type, and its creation and handling times as longs. The class holds values
 * only; the meaning of each state or type code is not defined here.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

/**
 * 客户投诉记录
 */
public class CusComplaintsBean implements Serializable {
    private String id;
    private String orderId;//所属单据
    private String content;//投诉内容
    private String feedback;//处理反馈
    /**
     * Both codes read 0 when never set.
     */
    private int complaintState;//处理状态
    private int complaintType;//投诉类型
    /**
     * Creation and handling times are plain longs with no unit enforced here, and handleDate stays
     * 0 until setHandleDate is called.
     */
    private long createDate;
    private long handleDate;//处理时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getComplaintState() {
        return complaintState;
    }

    public void setComplaintState(int complaintState) {
        this.complaintState = complaintState;
    }

    public int getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(int complaintType) {
        this.complaintType = complaintType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }
}
