/*
 * Loads either a list of visit records for a consultant info id or a single visit record by id,
 * through an AccessRecordModel. Both loads use a CodedCallback, so any error reaches the view's
 * two-argument showError with its numeric code and message. The constructor stores the Context and
 * calls attachView, which creates the model and keeps the view.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.VisitRecordContract;
import com.telvavan.app.module.customerrelations.model.AccessRecordModel;

import java.util.List;

public class VisitRecordPresenter implements VisitRecordContract.Presenter {

    private VisitRecordContract.View mView;
    private VisitRecordContract.Model mModel;
    private Context context;


    public VisitRecordPresenter(VisitRecordContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(VisitRecordContract.View view) {
        mModel = new AccessRecordModel(context);
        mView = view;
    }

    @Override
    public void fetchVisitRecords(long consultantInfoId) {
        // The long consultantInfoId goes to the model as given, and the whole list is passed to
        // showVisitRecords.
        mModel.loadVisitRecords(consultantInfoId, new CodedCallback<List<VisitRecordBean>>() {
            @Override
            public void onSuccess(List<VisitRecordBean> data) {
                mView.showVisitRecords(data);
            }

            @Override
            public void onError(int code, String msg) {

                mView.showError(code, msg);
            }
        });
    }

    @Override
    public void fetchVisitRecord(String recordId) {
        // recordId is a String, while the list load takes a long id. The single record goes to
        // showVisitRecord, the singular counterpart of the list method.
        mModel.loadVisitRecord(recordId, new CodedCallback<VisitRecordBean>() {
            @Override
            public void onSuccess(VisitRecordBean data) {
                mView.showVisitRecord(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.showError(code, msg);
            }
        });
    }
}
