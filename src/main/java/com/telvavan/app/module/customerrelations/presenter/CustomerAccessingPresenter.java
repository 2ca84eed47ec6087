/*
 * Loads the customer accessing list for one staff member and passes it to the view. The
 * constructor keeps the Context and calls attachView, which builds an AccessingListModel from it
 * and stores the view; both are set before fetchCustomerAccessings can run. On success the list
 * goes to showCustomerAccessings; on failure only the error text reaches showError.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.contract.CustomerAccessingContract;
import com.telvavan.app.module.customerrelations.model.AccessingListModel;

import java.util.List;

public class CustomerAccessingPresenter implements CustomerAccessingContract.Presenter {

    private CustomerAccessingContract.View mView;
    private CustomerAccessingContract.Model mModel;
    private Context context;


    public CustomerAccessingPresenter(CustomerAccessingContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(CustomerAccessingContract.View view) {
        // Calling attachView again swaps in a new model as well as the new view, and pending
        // callbacks report to the view attached when they fire.
        mModel = new AccessingListModel(context);
        mView = view;
    }

    @Override
    public void fetchCustomerAccessings(long staffId) {
        // staffId is passed through unchanged; this presenter does not validate it.
        mModel.loadCustomerAccessings(staffId, new DataCallback<List<CustomerAccessingBean>>() {
            @Override
            public void onSuccess(List<CustomerAccessingBean> data) {
                mView.showCustomerAccessings(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });

    }


}
