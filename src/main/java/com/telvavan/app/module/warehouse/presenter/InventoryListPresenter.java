/*
 * Fetches inventory orders for a view, either as a filtered list or as one order. Both requests go
 * through an InventoryOrderModel created from the stored context. Results and coded errors are
 * forwarded to the view unchanged. Unlike the other presenters, it declares no contract interface,
 * so callers use its public methods directly.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.InventoryOrderBean;
import com.telvavan.app.module.warehouse.contract.InventoryContract;
import com.telvavan.app.module.warehouse.model.InventoryOrderModel;
import com.telvavan.app.module.warehouse.request.InventoryListRequest;

import java.util.List;

 public   class InventoryListPresenter {

    private InventoryContract.InventoryView view;
    private InventoryContract.InventoryModel model;
    private Context context;

    public InventoryListPresenter(InventoryContract.InventoryView view,  Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Replaces the model as well as the view, so each attach starts with a fresh
     * InventoryOrderModel built from the context set in the constructor.
     */
    public void attachView(InventoryContract.InventoryView view) {
        this.model = new InventoryOrderModel(context);
        this.view = view;
    }

    /**
     * Success hands the whole list to showInventoryList. Errors pass both the code and the message
     * to showError.
     */
    public void loadInventoryOrders(InventoryListRequest request) {
        this.model.getInventoryList(request, new CodedCallback<List<InventoryOrderBean>>() {
            @Override
            public void onSuccess(List<InventoryOrderBean> result) {
                view.showInventoryList(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    /**
     * dataType and dataId are passed to the model as given, and the single order that comes back
     * goes to showInventoryOrder. Failures reach the same showError used by the list load.
     */
    public void loadInventoryOrder(int dataType, String dataId) {
        this.model.getInventoryOrder(dataType, dataId, new CodedCallback<InventoryOrderBean>() {
            @Override
            public void onSuccess(InventoryOrderBean result) {
                view.showInventoryOrder(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }
}
