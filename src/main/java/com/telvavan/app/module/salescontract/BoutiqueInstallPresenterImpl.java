/*
 * Connects a BoutiqueInstallView to a BoutiqueInstallModelImpl. Each presenter call forwards its
 * argument to the model and hands the result to the view, sending success to the matching show
 * method and every failure to showError.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.BoutiqueInstallContract.BoutiqueInstallModel;
import com.telvavan.app.module.salescontract.BoutiqueInstallContract.BoutiqueInstallPresenter;
import com.telvavan.app.module.salescontract.BoutiqueInstallContract.BoutiqueInstallView;
import com.telvavan.app.module.salescontract.bean.ContractBoutiqueInstall;
import com.telvavan.app.module.salescontract.request.BoutiquesInstallReq;

/**
 * 精品安装协议项目Presenter层实现类
 */
public class BoutiqueInstallPresenterImpl implements BoutiqueInstallPresenter {

    private BoutiqueInstallView view;

    private BoutiqueInstallModel model;

    private Context context;

    public BoutiqueInstallPresenterImpl(BoutiqueInstallView view, Context context) {
        // The context must be stored before attachView runs, because attachView builds the model
        // from it.
        this.context = context;
        attachView(view);
    }


    /**
     * Calling this again swaps in the new view and also builds a fresh model, dropping the
     * previous one.
     */
    public void attachView(BoutiqueInstallView view) {
        this.model = new BoutiqueInstallModelImpl(context);
        this.view = view;
    }

    /**
     * 获取精品安装详情
     *
     * @param saleFlowId 销售合同ID
     */
    @Override
    public void loadBoutiqueInstallDetail(String saleFlowId) {
        // The sale-flow id is passed through as the contract id the model sends to the server.
        model.fetchBoutiqueInstallDetail(saleFlowId, new CodedCallback<ContractBoutiqueInstall>() {
            @Override
            public void onSuccess(ContractBoutiqueInstall data) {
                view.showBoutiqueInstallDetail(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code,msg);
            }
        });
    }
    /**
     * 提交精品安装
     *
     */
    @Override
    public void saveBoutiqueInstall(BoutiquesInstallReq dataReq) {
        model.submitBoutiqueInstall(dataReq, new CodedCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // The view receives the server's msg text as the saved message.
                view.showBoutiqueInstallSaved(msg);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code,msg);
            }
        });
    }

}
