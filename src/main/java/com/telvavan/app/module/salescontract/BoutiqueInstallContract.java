/*
 * Declares the view, model and presenter roles for loading and saving a boutique installation
 * agreement: the presenter drives the model, and the model's CodedCallback results are passed on
 * to the view.
 */
package com.telvavan.app.module.salescontract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.bean.ContractBoutiqueInstall;
import com.telvavan.app.module.salescontract.request.BoutiquesInstallReq;

/**
 * 精品安装协议接口
 */
public interface BoutiqueInstallContract {
    interface BoutiqueInstallView {
        void showBoutiqueInstallDetail(ContractBoutiqueInstall data);
        void showBoutiqueInstallSaved(String message);
        /**
         * Receives every failure, either with the server's code or with the client-side code 104
         * used by the model.
         */
        void showError(int code, String msg);
    }

    interface BoutiqueInstallModel {
        void fetchBoutiqueInstallDetail(String contractId,
                                        CodedCallback<ContractBoutiqueInstall> callback);
        void submitBoutiqueInstall(BoutiquesInstallReq request, CodedCallback<String> callback);
    }

    interface BoutiqueInstallPresenter {
        void loadBoutiqueInstallDetail(String contractId);
        void saveBoutiqueInstall(BoutiquesInstallReq request);
    }
}
