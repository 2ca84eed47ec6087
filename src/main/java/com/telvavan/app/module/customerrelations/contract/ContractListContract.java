/*
 * Declares the MVP roles for a contract list. The Presenter takes a ContractListRequest, the
 * Model's call passes a list of ContractBean to a DataCallback, and the View shows that list or an
 * error message.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;

import java.util.List;

public interface ContractListContract {
    interface Model {
        void loadContractList(ContractListRequest req, DataCallback<List<ContractBean>> callback);
    }

    interface Presenter {
        void fetchContractList(ContractListRequest req);
    }

    interface View {
        void showError(String msg);

        void showContractList(List<ContractBean> beans);
    }
}
