/*
 * Extends the shared list request with to-do filters: the item category, whether to query history,
 * and the auditor's id.
 */
package com.telvavan.app.module.message.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class TodoListRequest extends CommonListRequest {
    /**
     * 类别
     */
    private int backlogType;
    /**
     * 是否查询历史
     */
    private int isHistory;

    /**
     * A primitive long, so an unset auditor reads as 0; the two int filters likewise default to 0
     * when never set.
     */
    private long auditerId;



    public int getBacklogType() {
        return backlogType;
    }

    public void setBacklogType(int backlogType) {
        this.backlogType = backlogType;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public long getAuditerId() {
        return auditerId;
    }

    public void setAuditerId(long auditerId) {
        this.auditerId = auditerId;
    }
}
