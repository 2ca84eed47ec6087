/*
 * Runs a repair-order detail screen through a RepairConstructionModel. One request loads the order
 * as a RepairOrderRecordBean for showRepairOrderDetail. Two others send construction-state and
 * quality-state change requests and get back a message string. Failures from all three requests go
 * to showWarning rather than showError, and only the message text is passed on.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairOrderContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.model.RepairConstructionModel;
import com.telvavan.app.module.repaircustomer.request.ConstructionStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.QualityStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.RepairOrderDetailRequest;

public class RepairOrderDetailPresenter implements RepairOrderContract.RepairOrderPresenter {

    private Context context;
    private RepairOrderContract.RepairOrderView view;
    private RepairOrderContract.RepairOrderModel model;

    public RepairOrderDetailPresenter(RepairOrderContract.RepairOrderView view, Context context) {

        this.context = context;
        attachView(view);

    }

    public void attachView(RepairOrderContract.RepairOrderView view) {
        // The model type is RepairConstructionModel, built from the context the constructor stores
        // first; calling this again replaces model and view.
        model = new RepairConstructionModel(context);

        this.view = view;
    }

    @Override
    public void requestRepairOrderDetail(RepairOrderDetailRequest request) {

        // A failed detail load is shown as a warning, so the view keeps what it already displays
        // rather than receiving an error state.
        model.loadRepairOrderDetail(request, new DataCallback<RepairOrderRecordBean>() {
            @Override
            public void onSuccess(RepairOrderRecordBean repairOrderRecordBean) {
                view.showRepairOrderDetail(repairOrderRecordBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showWarning(errorMsg);
            }
        });
    }

    @Override
    public void requestConstructionStateChange(ConstructionStateChangeRequest request) {

        // The presenter does not reload the order after a state change, so the view must call
        // requestRepairOrderDetail again to see the new state.
        model.changeConstructionState(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showWarning(errorMsg);
            }
        });

    }

    @Override
    public void requestQualityStateChange(QualityStateChangeRequest request) {

        model.changeQualityState(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showError(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showWarning(errorMsg);
            }
        });

    }


}
