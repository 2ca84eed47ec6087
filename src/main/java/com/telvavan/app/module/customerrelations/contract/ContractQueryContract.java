package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;

/**
 * MVP contract that looks up a single contract by its contract id and a source selector.
 */
public interface ContractQueryContract {
    interface Model {
        /**
         * The source value is passed through as given; its meaning is set by the caller and
         * server.
         */
        void loadContract(String contractId, int source, DataCallback<ContractBean> callback);
    }

    interface Presenter {
        void fetchContract(String contractId, int source);
    }

    interface View {
        void showError(String msg);

        void showContract(ContractBean detail);
    }
}
