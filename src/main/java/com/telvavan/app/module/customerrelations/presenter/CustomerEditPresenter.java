/*
 * Backs a customer edit screen: loading the customer, saving the edited CustomerBean, and loading
 * colour and colour-option lists for a brand, all through a CustomerInfoEditModel. The constructor
 * stores the Context and calls attachView, which creates that model and keeps the view. The
 * customer load uses a CodedCallback and reports errors with their code via showErrorWithCode. The
 * save and colour calls use DataCallback, and their onFailure text goes to showMessage.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.contract.CustomerEditContract;
import com.telvavan.app.module.customerrelations.model.CustomerInfoEditModel;

import java.util.List;

public class CustomerEditPresenter implements CustomerEditContract.Presenter {

    private CustomerEditContract.View mView;
    private CustomerEditContract.Model mModel;
    private Context context;


    public CustomerEditPresenter(CustomerEditContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(CustomerEditContract.View view) {

        // A new model is made on every attachView call, so reattaching replaces it along with the
        // view.
        mModel = new CustomerInfoEditModel(context);
        mView = view;
    }


    @Override
    public void fetchCustomer(String customerId, long staffId) {
        // Errors from this load keep their numeric code, unlike the other calls in this class,
        // which pass only text.
        mModel.loadCustomer(customerId, staffId, new CodedCallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean data) {
                mView.showCustomer(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.showErrorWithCode(code, msg);
            }
        });

    }



    @Override
    public void submitCustomer(CustomerBean customerBean) {
        // The bean is passed to the model as given, and the text returned on a successful save
        // reaches the view through handleResult, a method of this anonymous callback.
        mModel.saveCustomer(customerBean, new DataCallback<String>() {
            @Override
            public void onSuccess(String msg) {

                handleResult(msg);
            }

            public void handleResult(String msg) {

                mView.showError(msg);

            }

            @Override
            public void onFailure(String err) {
                mView.showMessage(err);

            }
        });

    }

    @Override
    public void fetchCarColors(@NonNull String brandId) {
        // Colours are looked up by the brand id.
        mModel.loadCarColors(brandId, new DataCallback<List<CarColorBean>>() {
            @Override
            public void onSuccess(List<CarColorBean> data) {
                mView.showCarColors(data);
            }

            @Override
            public void onFailure(String err) {

                mView.showMessage(err);
            }
        });

    }

    /**
     * Both colour lookups take the same brand id and return CarColorBean lists, but they use
     * separate model calls and land in different view methods, showCarColors and showColorOptions.
     */
    @Override
    public void fetchColorOptions(@NonNull String brandId) {
        // Options are looked up by the brand id.
        mModel.loadColorOptions(brandId, new DataCallback<List<CarColorBean>>() {
            @Override
            public void onSuccess(List<CarColorBean> data) {
                mView.showColorOptions(data);

            }

            @Override
            public void onFailure(String err) {

                mView.showMessage(err);
            }
        });
    }


}
