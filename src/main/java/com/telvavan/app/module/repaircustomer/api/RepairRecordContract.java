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
         * The argument order here is orderId, then orderCode.
         */
        void loadRepairRecord(String orderId, String orderCode, DataCallback<RepairOrderRecordBean> dataCallback);
    }

    interface RepairRecordView {
        void showRepairRecord(RepairOrderRecordBean repairOrderRecordBean);

        void showRepairRecords(List<RepairOrderRecordBean> repairOrderRecordBeans);

        void showError(String msg);
    }

    interface RepairRecordPresenter {
        void requestRepairRecords(RepairRecordListRequest repairRequest);

        /**
         * The argument order here is orderCode, then orderId, which is reversed from the model's
         * loadRepairRecord.
         */
        void requestRepairRecord(String orderCode, String orderId);
    }
}
