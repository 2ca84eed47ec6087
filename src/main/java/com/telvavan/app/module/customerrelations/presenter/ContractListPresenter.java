/*
 * Fetches a list of sales contracts for the view through a CarContractListModel. The constructor
 * stores the Context and calls attachView, which creates the model from it and keeps the view, so
 * fetchContractList can run right after construction. The ContractListRequest is passed on
 * unchanged. The resulting list goes to showContractList and any error text goes to showError.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.ContractListContract;
import com.telvavan.app.module.customerrelations.model.CarContractListModel;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;

import java.util.List;

public class ContractListPresenter implements ContractListContract.Presenter {

    private Context context;

    private ContractListContract.View mView;
    private ContractListContract.Model mModel;


    public ContractListPresenter(ContractListContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(ContractListContract.View view) {
        mModel = new CarContractListModel(context);
        mView = view;
    }


    @Override
    public void fetchContractList(ContractListRequest request) {
        mModel.loadContractList(request, new DataCallback<List<ContractBean>>() {
            @Override
            public void onSuccess(List<ContractBean> result) {
                mView.showContractList(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }


}
