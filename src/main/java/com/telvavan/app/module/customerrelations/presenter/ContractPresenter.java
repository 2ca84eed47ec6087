/*
 * Loads one sales contract by id and type and shows it in the view. attachView, called from the
 * constructor, creates a CarContractInfoModel from the stored Context and keeps the view.
 * fetchContract passes contractId and contractType to the model as given. It routes the returned
 * ContractBean to showContract, or the error text to showError.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.ContractQueryContract;
import com.telvavan.app.module.customerrelations.model.CarContractInfoModel;
import com.telvavan.app.module.salescontract.bean.ContractBean;

public class ContractPresenter implements ContractQueryContract.Presenter {


    private ContractQueryContract.View mView;
    private ContractQueryContract.Model mModel;
    private Context context;


    public ContractPresenter(ContractQueryContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(ContractQueryContract.View view) {
        mModel = new CarContractInfoModel(context);
        mView = view;
    }


    @Override
    public void fetchContract(String contractId, int contractType) {
        mModel.loadContract(contractId, contractType, new DataCallback<ContractBean>() {
            @Override
            public void onSuccess(ContractBean data) {
                mView.showContract(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }
}
