/*
 * Supports a quick contract creation screen: loading colour and colour-option lists for a brand
 * and submitting a QuickCreateContractReq, all through a CreateContractModel. The constructor
 * stores the Context and calls attachView, which builds the model and keeps the view, so both are
 * ready before any call. Every failure's text goes to showMessage. The two colour lists go to
 * showCarColors and showColorOptions respectively.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.customerrelations.contract.QuickCreateContractContract;
import com.telvavan.app.module.customerrelations.model.CreateContractModel;
import com.telvavan.app.module.customerrelations.request.QuickCreateContractReq;

import java.util.List;

public class QuickCreatePresenter implements QuickCreateContractContract.Presenter {


    private QuickCreateContractContract.View mView;
    private QuickCreateContractContract.Model mModel;
    private Context context;


    public QuickCreatePresenter(QuickCreateContractContract.View view, Context context) {
        this.context = context;

        attachView(view);
    }

    public void attachView(QuickCreateContractContract.View view) {

        // A new model is made on each attachView call, so reattaching also replaces it.
        mModel = new CreateContractModel(context);
        mView = view;
    }


    @Override
    public void fetchCarColors(@NonNull String brandId) {
        // brandId is marked NonNull and is passed to the model unchecked.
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
     * Takes the same brand id as fetchCarColors but uses a separate model call and a separate view
     * method.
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


    @Override
    public void submitQuickContract(QuickCreateContractReq request) {
        // The request is passed on unchanged. The text returned on success reaches the view
        // through handleResult, a method of this anonymous callback.
        mModel.createQuickContract(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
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
