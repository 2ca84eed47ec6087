/*
 * Connects a ContractListViewApi to a ContractListModel. getContractList starts the model's
 * asynchronous fetch, and the callback hands either the parsed list or the error code and message
 * to the view.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;

import java.util.List;

public class ContractListPresenter implements ContractListContract.ContractListPresenterApi {
    private ContractListContract.ContractListModelApi model;
    private ContractListContract.ContractListViewApi view;
    private Context context;

    public ContractListPresenter(ContractListContract.ContractListViewApi view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * A new ContractListModel is built on each call. The constructor calls this method, so the
     * model exists before the first request.
     */
    public void attachView(ContractListContract.ContractListViewApi view) {
        this.model = new ContractListModel(context);
        this.view = view;
    }

    @Override
    public void getContractList(ContractListRequest contractListRequest) {
        model.getContractList(contractListRequest, new CodedCallback<List<ContractBean>>() {
            @Override
            public void onSuccess(List<ContractBean> data) {
                view.showContractList(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

}
