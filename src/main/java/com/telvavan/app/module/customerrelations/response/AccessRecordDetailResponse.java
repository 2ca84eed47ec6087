/*
 * Carries a single VisitRecordBean as the data payload of a BaseResponse, and includes it in
 * toString for logging or debugging.
 */
package com.telvavan.app.module.customerrelations.response;

import com.telvavan.app.api.BaseResponse;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

import java.io.Serializable;

public class AccessRecordDetailResponse extends BaseResponse implements Serializable {
    /**
     * Null until setData is called; toString then prints data=null.
     */
    private VisitRecordBean data;

    public VisitRecordBean getData() {
        return data;
    }

    public void setData(VisitRecordBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AccessRecordDetailResponse{" +
                "data=" + data +
                '}';
    }
}
