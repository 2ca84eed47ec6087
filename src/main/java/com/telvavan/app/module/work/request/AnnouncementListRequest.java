/*
 * Carries the filters for an announcement list query, adding business unit, department and message
 * type ids to the paging, keyword and staff fields inherited from CommonListRequest;
 * AnnouncementListActivity fills it once and reuses it across searches.
 */
package com.telvavan.app.module.work.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class AnnouncementListRequest extends CommonListRequest {

    private long businessUnitId;
    private long departmentId;
    private int msgTypeId;

    public long getBusinessUnitId() {
        return businessUnitId;
    }

    public void setBusinessUnitId(long businessUnitId) {
        this.businessUnitId = businessUnitId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public int getMsgTypeId() {
        return msgTypeId;
    }

    public void setMsgTypeId(int msgTypeId) {
        this.msgTypeId = msgTypeId;
    }
}
