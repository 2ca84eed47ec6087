/*
 * Adds a recorder id and a report type to the list parameters inherited from CommonListRequest.
 * These are the same two values that NonOrderBean carries as recordId and flowDateType.
 */
package com.telvavan.app.module.work.request;

import com.telvavan.app.module.common.request.CommonListRequest;

/**
 * 营收报表列表请求：录入人与报表类型（日、月、年）
 */
public class RevenueReportListRequest extends CommonListRequest {
    /**
     * Spelt recoderId, echoing the recoder spelling in NonOrderBean. As a primitive, it is 0 when
     * unset.
     */
    private long recoderId; // 录入人id
    private int flowDateType; // 报表类型

    public long getRecoderId() {
        return recoderId;
    }

    public void setRecoderId(long recoderId) {
        this.recoderId = recoderId;
    }

    public int getFlowDateType() {
        return flowDateType;
    }

    public void setFlowDateType(int flowDateType) {
        this.flowDateType = flowDateType;
    }
}
