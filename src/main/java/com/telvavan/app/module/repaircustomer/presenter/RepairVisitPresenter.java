/*
 * Backs a repair visit-record screen with a RepairVisitRecordModel. requestVisitRecordList takes
 * customer, order and business-unit ids as strings and sends RepairVisitRecordBean items to
 * showVisitRecordList. requestVisitRecord takes one id and sends a VisitRecordBean from the
 * customerrelations package to showVisitRecord. Failures from both requests go to showError as
 * message text.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.repaircustomer.api.VisitRecordContract;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.repaircustomer.model.RepairVisitRecordModel;

import java.util.List;

public class RepairVisitPresenter implements VisitRecordContract.VisitRecordPresenter {

    private Context context;
    private VisitRecordContract.VisitRecordView view;
    private VisitRecordContract.VisitRecordModel model;

    public RepairVisitPresenter(VisitRecordContract.VisitRecordView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(VisitRecordContract.VisitRecordView view) {
        // Creates the model from the context set by the constructor, so that assignment must come
        // first; calling this again replaces model and view.
        model = new RepairVisitRecordModel(context);
        this.view = view;
    }


    @Override
    public void requestVisitRecordList(String customerId, String repairOrderId, String bUnitId) {
        // All three ids are strings and go to the model unchanged.
        model.loadVisitRecordList(customerId, repairOrderId, bUnitId, new DataCallback<List<RepairVisitRecordBean>>() {
            @Override
            public void onSuccess(List<RepairVisitRecordBean> records) {
                view.showVisitRecordList(records);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }

    @Override
    public void requestVisitRecord(String id) {
        // The single record is a different type from the list entries, so the view cannot reuse a
        // list item's data for it.
        model.loadVisitRecord(id, new DataCallback<VisitRecordBean>() {
            @Override
            public void onSuccess(VisitRecordBean visitRecord) {
                view.showVisitRecord(visitRecord);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }
}
