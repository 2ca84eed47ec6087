/*
 * Holds one TestDriveRecordBean as the data payload of a BaseResponse; the accessors store and
 * return it unchanged, and toString includes it.
 */
package com.telvavan.app.module.customerrelations.response;

import com.telvavan.app.api.BaseResponse;
import com.telvavan.app.module.customerrelations.bean.TestDriveRecordBean;

import java.io.Serializable;

public class TestDriveRecordDetailResponse extends BaseResponse implements Serializable{

    /**
     * Null until setData is called, which toString shows as data=null.
     */
    private TestDriveRecordBean data;

    public TestDriveRecordBean getData() {
        return data;
    }

    public void setData(TestDriveRecordBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TestDriveRecordDetailResponse{" +
                "data=" + data +
                '}';
    }
}
