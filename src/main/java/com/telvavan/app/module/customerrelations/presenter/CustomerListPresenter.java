/*
 * Serves a customer list screen: loading customers and the customer count, creating a temporary
 * customer, and changing a customer's follow state, each through a CustomerListModel. Every
 * failure reaches the view through showErrorWithCode. The customer list load uses a CodedCallback
 * and keeps the callback's code, while the DataCallback calls supply 0 because they get only a
 * message. The constructor stores the Context and calls attachView, which creates the model and
 * keeps the view.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerCount;
import com.telvavan.app.module.customerrelations.contract.CustomerListContract;
import com.telvavan.app.module.customerrelations.model.CustomerListModel;
import com.telvavan.app.module.customerrelations.request.CustomerListReq;

import java.util.List;

public class CustomerListPresenter implements CustomerListContract.Presenter {

    private CustomerListContract.View mView;
    private CustomerListContract.Model mModel;
    private Context context;


    public CustomerListPresenter(CustomerListContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(CustomerListContract.View view) {
        // Reattaching replaces the model as well as the view. Callbacks read mView when they fire,
        // so late results reach the view attached at that time.
        mModel = new CustomerListModel(context);
        mView = view;
    }

    @Override
    public void fetchCustomers(CustomerListReq request) {
        mModel.loadCustomers(request, new CodedCallback<List<CustomerBean>>() {
            @Override
            public void onSuccess(List<CustomerBean> data) {
                mView.showCustomers(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.showErrorWithCode(code, msg);
            }
        });

    }

    @Override
    public void createTempCustomer(long staffId, long regionId, long bUnitId) {
        // Creating a temporary customer needs three ids: staffId, regionId and bUnitId.
        mModel.createTempCustomer(staffId, regionId, bUnitId, new DataCallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean data) {

                mView.showCreatedTempCustomer(data);
            }

            @Override
            public void onFailure(String err) {
                // DataCallback gives no code, so 0 is passed. For example, a failure with text
                // "err" arrives at the view as showErrorWithCode(0, "err").
                mView.showErrorWithCode(0, err);
            }
        });
    }

    @Override
    public void followCustomer(long staffId, String customerId, int isFollow) {
        // isFollow is passed to the model unchanged.
        mModel.followCustomer(staffId, customerId, isFollow, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // onSuccess forwards through handleResult, which shows the follow result text
                // unchanged.
                handleResult(result);
            }

            public void handleResult(String result) {

                mView.showFollowResult(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showErrorWithCode(0, err);
            }
        });


    }

    @Override
    public void fetchCustomerCount(long staffId) {
        // staffId is passed to the model as given, and the returned CustomerCount goes to
        // showCustomerCount.
        mModel.loadCustomerCount(staffId, new DataCallback<CustomerCount>() {
            @Override
            public void onSuccess(CustomerCount data) {
                mView.showCustomerCount(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showErrorWithCode(0, err);
            }
        });
    }
}
