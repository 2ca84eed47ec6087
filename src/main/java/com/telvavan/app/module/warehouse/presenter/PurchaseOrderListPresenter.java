/*
 * Fetches purchase orders for a view, either as a filtered list or as one order selected by type
 * and id. Calls go through a PurchaseOrderModel created from the context stored in the
 * constructor. Successful results and coded errors are handed to the view unchanged. No contract
 * presenter interface is implemented, so callers use the public load methods directly.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.PurchaseOrderBean;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderContract;
import com.telvavan.app.module.warehouse.model.PurchaseOrderModel;
import com.telvavan.app.module.warehouse.request.PurchaseOrderListRequest;

import java.util.List;

public class PurchaseOrderListPresenter {

    private PurchaseOrderContract.PurchaseOrderView view;
    private PurchaseOrderContract.PurchaseOrderModel model;
    private Context context;

    public PurchaseOrderListPresenter(PurchaseOrderContract.PurchaseOrderView view,  Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a new PurchaseOrderModel each time. It relies on context already being set, which is
     * why the constructor assigns the context first.
     */
    public void attachView(PurchaseOrderContract.PurchaseOrderView view) {
        this.model = new PurchaseOrderModel(context);
        this.view = view;
    }

    /**
     * The list result goes to showPurchaseOrderList as received. Any error forwards the code and
     * the message together.
     */
    public void loadPurchaseOrders(PurchaseOrderListRequest request) {
        this.model.getPurchaseOrderList(request, new CodedCallback<List<PurchaseOrderBean>>() {
            @Override
            public void onSuccess(List<PurchaseOrderBean> result) {
                view.showPurchaseOrderList(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    /**
     * dataType and dataId pass through untouched. Success delivers one PurchaseOrderBean to
     * showPurchaseOrder, and errors share showError with the list load.
     */
    public void loadPurchaseOrder(int dataType, String dataId) {
        this.model.getPurchaseOrder(dataType, dataId, new CodedCallback<PurchaseOrderBean>() {
            @Override
            public void onSuccess(PurchaseOrderBean result) {
                view.showPurchaseOrder(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }
}
