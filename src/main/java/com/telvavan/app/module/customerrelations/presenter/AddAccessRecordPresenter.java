/*
 * Submits a new access record and reports the outcome to the view. The constructor stores the
 * Context and then calls attachView, so the model exists before submitAccessRecord can use it. The
 * request goes to the model unchanged. The saved VisitRecordBean, or the error text, goes to the
 * matching view method.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.model.AddAccessRecordModel;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;

public class AddAccessRecordPresenter implements AddAccessRecordContract.Presenter {
    private Context context;

    private AddAccessRecordContract.View mView;
    private AddAccessRecordContract.Model mModel;


    public AddAccessRecordPresenter(AddAccessRecordContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(AddAccessRecordContract.View view) {
        // The model is rebuilt from the stored Context on every attachView call, so reattaching
        // replaces the model as well as the view.
        mModel = new AddAccessRecordModel(context);
        mView = view;
    }

    @Override
    public void submitAccessRecord(AddAccessRecordRequest request) {
        mModel.addAccessRecord(request, new DataCallback<VisitRecordBean>() {
            @Override
            public void onSuccess(VisitRecordBean result) {
                mView.showAccessRecord(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showAccessRecordError(err);
            }
        });
    }
}
