/*
 * Backs a visit follow-up screen: loading visit records by consultant info id or by customer and
 * staff, and submitting a visit, all through a VisitRecordModel. The two loads land in different
 * view methods, showVisitRecords and showCustomerVisitRecords, so the view can tell which list
 * arrived. Every failure's text goes to showMessage. The constructor stores the Context and calls
 * attachView, which builds the model and keeps the view.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.VisitFollowUpContract;
import com.telvavan.app.module.customerrelations.model.VisitRecordModel;

import java.util.List;

public class VisitRecordListPresenter implements VisitFollowUpContract.Presenter {

    private VisitFollowUpContract.View mView;
    private VisitFollowUpContract.Model mModel;
    private Context context;


    public VisitRecordListPresenter(VisitFollowUpContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(VisitFollowUpContract.View view) {
        // Calling attachView again replaces both model and view. Callbacks read mView when they
        // fire, so results still pending go to the new view.
        mModel = new VisitRecordModel(context);
        mView = view;
    }


    @Override
    public void fetchVisitRecords(long consultantInfoId) {
        // This loads by consultant info id alone; fetchCustomerVisitRecords narrows to one customer.
        mModel.loadVisitRecords(consultantInfoId, new DataCallback<List<VisitRecordBean>>() {
            @Override
            public void onSuccess(List<VisitRecordBean> data) {
                mView.showVisitRecords(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showMessage(err);
            }
        });
    }


    @Override
    public void fetchCustomerVisitRecords(String customerId, long staffId) {
        // customerId is passed through unchanged together with staffId.
        mModel.loadCustomerVisitRecords(customerId, staffId, new DataCallback<List<VisitRecordBean>>() {
            @Override
            public void onSuccess(List<VisitRecordBean> data) {
                mView.showCustomerVisitRecords(data);
            }

            @Override
            public void onFailure(String err) {

                mView.showMessage(err);
            }
        });
    }

    @Override
    public void submitVisit(String staffName, String customerTempId, long staffId, long bUnitId) {
        // Arguments go to the model in order: staffName, customerTempId, staffId, bUnitId.
        mModel.submitVisitRecord(staffName, customerTempId, staffId, bUnitId, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The text returned for a submitted visit reaches the view through handleResult, a
                // method of this anonymous callback.
                handleResult(data);
            }

            public void handleResult(String result) {
                mView.showError(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showMessage(err);
            }
        });
    }
}
