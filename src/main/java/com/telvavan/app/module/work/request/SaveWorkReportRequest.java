/*
 * Mutable request body for saving a work report, made of plain getters and setters with no checks,
 * so whatever the caller sets is sent as is.
 */
package com.telvavan.app.module.work.request;

import java.util.List;

/**
 * 保存工作汇报请求
 */
public class SaveWorkReportRequest {
    private String id; //汇报id，新建时为空
    private String title;
    private String content;
    /**
     * Each entry is a stored image key as a String, not a local path or full address.
     */
    private List<String> images; //图片key
    private List<Long> receiverIds; //接收人id
    /**
     * The reporter id and report type are primitives, so an unset value reads as 0 instead of
     * null.
     */
    private long reporterId; //汇报人id
    private int reportType; //汇报类型
    /**
     * Label ids are kept as Strings, matching the String id of WorkLabelBean.
     */
    private List<String> workTypes; //工作标签id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Long> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<Long> receiverIds) {
        this.receiverIds = receiverIds;
    }

    public long getReporterId() {
        return reporterId;
    }

    public void setReporterId(long reporterId) {
        this.reporterId = reporterId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public List<String> getWorkTypes() {
        return workTypes;
    }

    public void setWorkTypes(List<String> workTypes) {
        this.workTypes = workTypes;
    }
}
