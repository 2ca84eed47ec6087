/*
 * Sends a purchase order to a PurchaseConfirmModel either to save it or to submit it, then reports
 * the outcome to the view. Both actions take the same PurchaseOrderSaveRequest. A save reports
 * through showSaveSuccess, and a submit reports through showSubmitSuccess with a fixed type
 * marker. For either action, an error passes only its message to the view.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderSaveContract;
import com.telvavan.app.module.warehouse.model.PurchaseConfirmModel;
import com.telvavan.app.module.warehouse.request.PurchaseOrderSaveRequest;

/**
 * 保存采购单实现
 */

public class PurchaseOrderSavePresenter implements PurchaseOrderSaveContract.PurchaseOrderSavePresenter {

    private PurchaseOrderSaveContract.PurchaseOrderSaveView view;
    private PurchaseOrderSaveContract.PurchaseOrderSaveModel model;
    private Context context;

    public PurchaseOrderSavePresenter(PurchaseOrderSaveContract.PurchaseOrderSaveView view,
                                      Context context) {
        this.context = context;

        attachView(view);
    }

    /**
     * The model is a PurchaseConfirmModel built from the context that the constructor assigns
     * before this call.
     */
    public void attachView(PurchaseOrderSaveContract.PurchaseOrderSaveView view) {
        this.model = new PurchaseConfirmModel(context);
        this.view = view;
    }

    @Override
    public void savePurchaseOrder(PurchaseOrderSaveRequest request) {
        // The server's string result goes straight to showSaveSuccess.
        this.model.savePurchaseOrder(request, new CodedCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showSaveSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is dropped here, so the view cannot tell failures apart by code,
                // only by message text.
                view.showError(msg);
            }
        });
    }

    @Override
    public void submitPurchaseOrder(PurchaseOrderSaveRequest request) {
        // Uses the same request object as a save, but calls the model's submit operation and a
        // different success callback.
        this.model.submitPurchaseOrder(request, new CodedCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Type 2 marks a submit, as opposed to a save.
                view.showSubmitSuccess(result, 2);
            }

            @Override
            public void onError(int code, String msg) {
                // As with saving, only the message reaches the view.
                view.showError(msg);
            }
        });
    }
}
