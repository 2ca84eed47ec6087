/*
 * Connects a ContractDetailView to a ContractDetailModelImpl. It passes the contract id and type
 * to the model and relays either the built ContractBean to showContractDetail or the code and
 * message to showError.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.ContractDetailContract.ContractDetailModel;
import com.telvavan.app.module.salescontract.ContractDetailContract.ContractDetailPresenter;
import com.telvavan.app.module.salescontract.ContractDetailContract.ContractDetailView;
import com.telvavan.app.module.salescontract.bean.ContractBean;

/**
 * 购车详情页Presenter层实现
 */
public class ContractDetailPresenterImpl implements ContractDetailPresenter {

    private ContractDetailView view;

    private ContractDetailModel model;

    private Context context;

    public ContractDetailPresenterImpl(ContractDetailView view, Context context) {
        // The context is stored first because attachView builds the model with it.
        this.context = context;
        attachView(view);
    }


    /**
     * Re-attaching replaces the view and also creates a new model instance.
     */
    public void attachView(ContractDetailView view) {
        this.model = new ContractDetailModelImpl(context);
        this.view = view;
    }

    /**
     * 获取合同详情
     */
    @Override
    public void loadContractDetail(String contractId,int type) {
        // type is passed through unchanged; the model uses it both to pick the endpoint and to
        // choose which fields to parse.
        model.fetchContractDetail(contractId,type, new CodedCallback<ContractBean>() {
            @Override
            public void onSuccess(ContractBean data) {
                view.showContractDetail(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code,msg);
            }
        });
    }
}
