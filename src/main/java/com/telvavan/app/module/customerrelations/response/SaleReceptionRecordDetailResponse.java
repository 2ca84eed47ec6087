/*
 * Holds one SaleReceptionRecordBean as the data payload of a BaseResponse; setData and getData
 * simply store and return it, and toString includes it.
 */
package com.telvavan.app.module.customerrelations.response;

import com.telvavan.app.api.BaseResponse;
import com.telvavan.app.module.customerrelations.bean.SaleReceptionRecordBean;

import java.io.Serializable;

public class SaleReceptionRecordDetailResponse extends BaseResponse implements Serializable {
    /**
     * May be null if never set; toString then renders data=null.
     */
    private SaleReceptionRecordBean data;

    public SaleReceptionRecordBean getData() {
        return data;
    }

    public void setData(SaleReceptionRecordBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SaleReceptionRecordDetailResponse{" +
                "data=" + data +
                '}';
    }
}
