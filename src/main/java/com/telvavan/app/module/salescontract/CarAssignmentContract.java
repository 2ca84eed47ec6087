/*
 * Declares the view, model and presenter roles for loading and saving a car assignment agreement;
 * the presenter calls the model, whose CodedCallback results are relayed to the view.
 */
package com.telvavan.app.module.salescontract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.bean.ContractCarAssignment;
import com.telvavan.app.module.salescontract.request.CarAssignmentReq;

/**
 * 车辆分配协议接口
 */
public interface CarAssignmentContract {
    interface CarAssignmentView {
        void showCarAssignmentDetail(ContractCarAssignment data);
        void showCarAssignmentSaved(String message);
        void showError(int code, String msg);
    }

    interface CarAssignmentModel {
        void fetchCarAssignmentDetail(String saleFlowId, CodedCallback<ContractCarAssignment> callback);
        /**
         * Success yields the server's message text rather than an updated record.
         */
        void submitCarAssignment(CarAssignmentReq request, CodedCallback<String> callback);
    }

    interface CarAssignmentPresenter {
        void loadCarAssignmentDetail(String saleFlowId);
        void saveCarAssignment(CarAssignmentReq request);
    }
}
