/*
 * Holds the filters for a work report list query, namely report type, reporter id and an isCheck
 * flag, on top of CommonListRequest. All three are primitives that read as 0 until a setter is
 * called.
 */
package com.telvavan.app.module.work.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class WorkReportListRequest extends CommonListRequest {
    private int reportType;
    private long reporterId;
    private int isCheck;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public long getReporterId() {
        return reporterId;
    }

    public void setReporterId(long reporterId) {
        this.reporterId = reporterId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
