/*
 * Declares the roles for repair records. A list is queried with a RepairRecordListRequest, and a
 * single record is fetched by current staff id and repair order id; both return
 * RepairOrderRecordBean.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.request.RepairRecordListRequest;

import java.util.List;

/**
 * 维修记录
 */
public interface RepairRecordContract {

    interface RepairRecordModel {
        void loadRepairRecords(RepairRecordListRequest repairRequest, DataCallback<List<RepairOrderRecordBean>> dataCallback);

        /**
         * The single-record lookup returns one bean through a DataCallback, not a list.
         */
        void loadRepairRecord(String curStaffId, String repairOrderId, DataCallback<RepairOrderRecordBean> dataCallback);
    }

    interface RepairRecordView {
        void showRepairRecord(RepairOrderRecordBean repairOrderRecordBean);

        void showRepairRecords(List<RepairOrderRecordBean> repairOrderRecordBeans);

        void showError(String msg);
    }

    interface RepairRecordPresenter {
        void requestRepairRecords(RepairRecordListRequest repairRequest);

        void requestRepairRecord(String curStaffId, String repairOrderId);
    }
}
