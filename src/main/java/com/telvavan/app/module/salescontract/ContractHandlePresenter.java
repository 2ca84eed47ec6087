/*
 * Connects a MortgageView to a ContractHandleModel. Each presenter method starts the model's
 * asynchronous request and passes an anonymous callback that routes the outcome to one view
 * method.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.FinancialOrgBean;

import java.util.List;

/**
 * Presenter that forwards the handling save and financial-org loading to a ContractHandleModel and
 * hands the results to the view.
 */
public class ContractHandlePresenter implements MortgageContract.MortgagePresenter {

    private MortgageContract.MortgageModel model;
    private MortgageContract.MortgageView view;
    private Context context;

    public ContractHandlePresenter(MortgageContract.MortgageView view,Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a fresh model on every call, so re-attaching a view also replaces the model. The
     * constructor calls this method, so model and view are set before any request.
     */
    public void attachView(MortgageContract.MortgageView view) {
        this.model = new ContractHandleModel(context);
        this.view = view;
    }

    /**
     * The server's msg goes to showMessage on success, while errors keep their code for showError.
     */
    @Override
    public void saveContractHandling(ContractBean contractBean, int dataType) {
        model.saveContractHandling(contractBean, dataType, new CodedCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    /**
     * Failures carry no code and are shown through showSaveMessage rather than showError.
     */
    @Override
    public void loadFinancialOrgs(long unitId) {
        model.fetchFinancialOrgs(unitId, new DataCallback<List<FinancialOrgBean>>() {
            @Override
            public void onSuccess(List<FinancialOrgBean> data) {
                view.showFinancialOrgs(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showSaveMessage(msg);
            }
        });
    }
}
