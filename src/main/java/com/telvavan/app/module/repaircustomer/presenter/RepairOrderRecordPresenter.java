/*
 * Connects a repair-order list screen to a RepairOrderListModel. requestRepairOrders passes a
 * CommonListRequest unchanged, and the callback sends either the order list to showRepairOrders or
 * the numeric code and message to showRepairOrdersError.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.repaircustomer.api.RepairOrderListContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.model.RepairOrderListModel;

import java.util.List;

public class RepairOrderRecordPresenter implements RepairOrderListContract.RepairOrderListPresenter {

    private Context context;
    private RepairOrderListContract.RepairOrderListView view;
    private RepairOrderListContract.RepairOrderListModel model;

    public RepairOrderRecordPresenter(RepairOrderListContract.RepairOrderListView view, Context context) {

        this.context = context;
        attachView(view);
    }

    public void attachView(RepairOrderListContract.RepairOrderListView view) {
        // Reads the context stored by the constructor, so the constructor must assign it before
        // calling this; each call makes a new model.
        model = new RepairOrderListModel(context);
        this.view = view;
    }

    @Override
    public void requestRepairOrders(CommonListRequest request) {

        // The view must still be attached when the callback fires, because neither branch checks
        // it for null.
        model.loadRepairOrders(request, new CodedCallback<List<RepairOrderRecordBean>>() {
            @Override
            public void onSuccess(List<RepairOrderRecordBean> repairs) {
                
                view.showRepairOrders(repairs);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Both the code and the message are passed on, so the view can tell failure kinds
                // apart.
                view.showRepairOrdersError(code, errorMsg);
            }
        });

    }
}
