/*
 * Loads one sale reception record by id and passes it to the object held in mView. That target is
 * typed SaleReceptionRecordContract.Presenter and receives showSaleReceptionRecord on success and
 * showError with the text on failure. The constructor stores the Context and calls attachView,
 * which creates a SaleReceptionModel and keeps the target, so loadSaleReception can run right
 * after construction.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.SaleReceptionRecordBean;
import com.telvavan.app.module.customerrelations.contract.SaleReceptionRecordContract;
import com.telvavan.app.module.customerrelations.model.SaleReceptionModel;

public class SaleReceptionPresenter {
    private SaleReceptionRecordContract.Presenter mView;
    private SaleReceptionRecordContract.Model mModel;
    private Context context;


    public SaleReceptionPresenter(SaleReceptionRecordContract.Presenter view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(SaleReceptionRecordContract.Presenter view) {
        // Reattaching replaces the model as well as the result target.
        mModel = new SaleReceptionModel(context);
        mView = view;
    }

    public void loadSaleReception(String recordId) {
        // recordId is passed to the model unchanged.
        mModel.loadSaleReceptionRecord(recordId, new DataCallback<SaleReceptionRecordBean>() {
            @Override
            public void onSuccess(SaleReceptionRecordBean data) {
                mView.showSaleReceptionRecord(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

}
