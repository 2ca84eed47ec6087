/*
 * Adds an int state filter to the shared list request; paging and the other fields come from the
 * parent.
 */
package com.telvavan.app.module.repaircustomer.request;

import com.telvavan.app.module.common.request.CommonListRequest;

/**
 * 维修项目/配件列表请求。
 */
public class RepairItemListReq extends CommonListRequest {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
