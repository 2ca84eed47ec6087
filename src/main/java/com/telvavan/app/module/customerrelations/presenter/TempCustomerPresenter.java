/*
 * Handles temporary customers: loading one, and saving, updating or deleting one from a
 * TempCustomerRequest, all through a TempCustomerQueryModel. Each call passes its arguments to the
 * model unchanged with an anonymous callback, and every onFailure goes to showError. On success, a
 * save shows its text through showMessage, update and delete both use showSuccess, and a load
 * passes the CustomerBean to showCustomer. The constructor stores the Context and calls
 * attachView, which creates the model and keeps the view.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.contract.TempCustomerContract;
import com.telvavan.app.module.customerrelations.model.TempCustomerQueryModel;
import com.telvavan.app.module.customerrelations.request.TempCustomerRequest;

public class TempCustomerPresenter implements TempCustomerContract.Presenter {

    private TempCustomerContract.View mView;
    private TempCustomerContract.Model mModel;
    private Context context;


    public TempCustomerPresenter(TempCustomerContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(TempCustomerContract.View view) {
        // Reattaching replaces the model too, and callbacks read mView when they fire, so pending
        // results go to the current view.
        mModel = new TempCustomerQueryModel(context);
        mView = view;
    }


    @Override
    public void submitTempCustomer(TempCustomerRequest request) {
        // A save reports success via showMessage rather than showSuccess as update and delete do,
        // so the view handles these outcomes through different methods.
        mModel.saveTempCustomer(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }

            public void handleResult(String result) {

                mView.showMessage(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void submitTempCustomerUpdate(TempCustomerRequest request) {
        mModel.updateTempCustomer(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }

            public void handleResult(String result) {
                mView.showSuccess(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void fetchTempCustomer(long staffId, long bUnitId, String customerTempId) {
        // Needs staffId, bUnitId and the temporary id, which is a String.
        mModel.loadTempCustomer(staffId, bUnitId, customerTempId, new DataCallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean data) {
                mView.showCustomer(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void submitTempCustomerDelete(TempCustomerRequest request) {
        // Delete takes a whole TempCustomerRequest, the same type as save and update, rather than
        // a bare id.
        mModel.deleteTempCustomer(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }

            public void handleResult(String result) {
                mView.showSuccess(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

}
