/*
 * Loads a list of BoutiquesBase records for a screen. The request goes to a WarehouseStockModel,
 * and the outcome is passed back to the view. On success the list is handed over unchanged. On
 * error both the numeric code and the message reach the view.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.warehouse.bean.BoutiquesBase;
import com.telvavan.app.module.warehouse.contract.BoutiquesBaseContract;
import com.telvavan.app.module.warehouse.model.WarehouseStockModel;

import java.util.List;

public class BoutiquesListPresenter implements BoutiquesBaseContract.BoutiquesBasePresenter {

    private BoutiquesBaseContract.BoutiquesBaseView view;
    private BoutiquesBaseContract.BoutiquesBaseModel model;
    private Context context;

    public BoutiquesListPresenter(BoutiquesBaseContract.BoutiquesBaseView view,  Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Builds a new WarehouseStockModel on each call, using the context the constructor stored
     * first. If the constructor set the context after calling this, the model would be built with
     * a null context.
     */
    public void attachView(BoutiquesBaseContract.BoutiquesBaseView view) {
        this.model = new WarehouseStockModel(context);
        this.view = view;
    }

    @Override
    public void loadBoutiquesBaseList(CommonListRequest request) {
        // The callback reads the view field when the reply arrives, so a later attachView call
        // redirects pending results to the new view.
        this.model.getBoutiquesBaseList(request, new CodedCallback<List<BoutiquesBase>>() {
            @Override
            public void onSuccess(List<BoutiquesBase> result) {
                view.showBoutiquesBaseList(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }
}
