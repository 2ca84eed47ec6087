/*
 * Declares the view, model and presenter roles for loading one contract detail, where type selects
 * which kind of detail the model fetches and parses.
 */
package com.telvavan.app.module.salescontract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;

/**
 * 购车详情页接口
 */
public interface ContractDetailContract {
    interface ContractDetailView {

        void showContractDetail(ContractBean data);

        void showError(int code, String msg);
    }

    interface ContractDetailModel {
        void fetchContractDetail(String contractId, int type, CodedCallback<ContractBean> callback);
    }

    interface ContractDetailPresenter {
        void loadContractDetail(String contractId, int type);
    }
}
