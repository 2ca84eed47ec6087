/*
 * Wraps a list of VisitRecordBean items as the data payload of a BaseResponse, the list
 * counterpart of the single-record detail response.
 */
package com.telvavan.app.module.customerrelations.response;

import com.telvavan.app.api.BaseResponse;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

import java.io.Serializable;
import java.util.List;

public class AccessRecordListResponse extends BaseResponse implements Serializable{
    /**
     * Stored as given with no copy or null check, so getData returns the same list reference that
     * setData received.
     */
    private List<VisitRecordBean> data;

    public List<VisitRecordBean> getData() {
        return data;
    }

    public void setData(List<VisitRecordBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AccessRecordListResponse{" +
                "data=" + data +
                '}';
    }
}
