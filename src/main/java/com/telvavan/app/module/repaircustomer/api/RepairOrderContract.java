/*
 * Declares the roles for one repair order's detail and its state changes. The detail loads into a
 * RepairOrderRecordBean, while construction and quality state changes each send their own request
 * type and answer with a string. The view keeps plain messages, errors and warnings apart.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.request.ConstructionStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.QualityStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.RepairOrderDetailRequest;

/**
 * 维修单相关接口
 */
public interface RepairOrderContract {

    interface RepairOrderModel {
        void loadRepairOrderDetail(RepairOrderDetailRequest request, DataCallback<RepairOrderRecordBean> dataCallback);

        void changeConstructionState(ConstructionStateChangeRequest request, DataCallback<String> dataCallback);

        void changeQualityState(QualityStateChangeRequest qualityStateChangeRequest, DataCallback<String> dataCallback);

    }

    interface RepairOrderView {
        void showRepairOrderDetail(RepairOrderRecordBean repairOrderRecordBean);

        void showMessage(String msg);

        void showError(String msg);

        void showWarning(String msg);
    }

    /**
     * Each request method takes the same request object as the matching model call.
     */
    interface RepairOrderPresenter {
        void requestRepairOrderDetail(RepairOrderDetailRequest request);

        void requestConstructionStateChange(ConstructionStateChangeRequest request);

        void requestQualityStateChange(QualityStateChangeRequest request);
    }
}
