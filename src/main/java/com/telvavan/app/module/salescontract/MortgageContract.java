package com.telvavan.app.module.salescontract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.FinancialOrgBean;

import java.util.List;

/**
 * 按揭协议接口
 */
public interface MortgageContract {
    /**
     * showMessage and showSaveMessage are separate channels from showError.
     */
    interface MortgageView {
        void showFinancialOrgs(List<FinancialOrgBean> orgList);

        void showMessage(String message);

        void showSaveMessage(String message);
        void showError(int code, String msg);
    }

    interface MortgageModel {
        /**
         * The org list uses DataCallback, while saving uses CodedCallback, which carries an error
         * code.
         */
        void fetchFinancialOrgs(long bunitId, DataCallback<List<FinancialOrgBean>> callback);

        /**
         * dataType picks the endpoint the contract bean is sent to when saving.
         */
        void saveContractHandling(ContractBean contractReq, int dataType,
                                  CodedCallback<String> callback);
    }

    /**
     * The presenter loads organisations by business unit and saves the handling by dataType.
     */
    interface MortgagePresenter {
        void loadFinancialOrgs(long bunitId);

        void saveContractHandling(ContractBean contractReq, int dataType);
    }
}
