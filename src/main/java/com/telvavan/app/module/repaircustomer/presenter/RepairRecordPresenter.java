/*
 * Serves repair records through a RepairRecordModel with two requests. requestRepairRecords takes
 * a RepairRecordListRequest and sends a list of RepairOrderRecordBean to showRepairRecords.
 * requestRepairRecord takes a staff id and an order id and sends a single bean to
 * showRepairRecord. Both requests use DataCallback, so failures reach the shared showError as
 * message text only.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairRecordContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.model.RepairRecordModel;
import com.telvavan.app.module.repaircustomer.request.RepairRecordListRequest;

import java.util.List;

public class RepairRecordPresenter implements RepairRecordContract.RepairRecordPresenter {

    private Context context;
    private RepairRecordContract.RepairRecordView view;
    private RepairRecordContract.RepairRecordModel model;

    public RepairRecordPresenter(RepairRecordContract.RepairRecordView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(RepairRecordContract.RepairRecordView view) {
        // Builds the model from the stored context, which the constructor assigns first; a repeat
        // call replaces both model and view.
        model = new RepairRecordModel(context);
        this.view = view;

    }

    @Override
    public void requestRepairRecords(RepairRecordListRequest request) {

        // The list goes to the view exactly as the model returns it, with no paging, filtering or
        // null check here.
        model.loadRepairRecords(request, new DataCallback<List<RepairOrderRecordBean>>() {
            @Override
            public void onSuccess(List<RepairOrderRecordBean> orderRecords) {
                view.showRepairRecords(orderRecords);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }

    /**
     * The record is the same bean type as the list entries, so the view can reuse one layout for
     * both.
     */
    @Override
    public void requestRepairRecord(String curStaffId,String repairOrderId) {

        // Both ids go to the model unchanged; a failure reaches the same
        // showError used by the list request.
        model.loadRepairRecord(curStaffId, repairOrderId, new DataCallback<RepairOrderRecordBean>() {
            @Override
            public void onSuccess(RepairOrderRecordBean orderRecords) {
                view.showRepairRecord(orderRecords);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }
}
