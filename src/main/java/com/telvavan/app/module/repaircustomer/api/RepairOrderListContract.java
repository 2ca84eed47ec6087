/*
 * Declares the roles for the repair order list: a CommonListRequest goes in, a list of
 * RepairOrderRecordBean comes back through a coded callback, and errors reach the view with an int
 * code and a message.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;

import java.util.List;

/**
 * 维修单相关
 */
public interface RepairOrderListContract {

    interface RepairOrderListModel {
        void loadRepairOrders(CommonListRequest commonListRequest, CodedCallback<List<RepairOrderRecordBean>> dataCallback);
    }

    interface RepairOrderListView {
        void showRepairOrders(List<RepairOrderRecordBean> repairOrders);

        void showRepairOrdersError(int code, String msg);
    }

    interface RepairOrderListPresenter {
        void requestRepairOrders(CommonListRequest commonListRequest);
    }
}
