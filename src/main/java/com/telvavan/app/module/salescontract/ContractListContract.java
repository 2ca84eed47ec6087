/*
 * Declares the view, model and presenter interfaces for the contract list screen. The presenter
 * takes a ContractListRequest, the model fetches and reports through a CodedCallback, and the view
 * receives either the list or an error code and message.
 */
package com.telvavan.app.module.salescontract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;

import java.util.List;

public interface ContractListContract {

    interface ContractListViewApi {
        void showContractList(List<ContractBean> contractBeanList);

        void showError(int code, String msg);
    }

    interface ContractListModelApi {
        void getContractList(ContractListRequest contractListRequest, CodedCallback<List<ContractBean>> callback);
    }

    interface ContractListPresenterApi {
        void getContractList(ContractListRequest contractListRequest);
    }

}
