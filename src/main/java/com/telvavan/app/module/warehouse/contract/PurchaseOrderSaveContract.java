/*
 * Model-view-presenter contract for saving or submitting a PurchaseOrderSaveRequest. The presenter
 * passes the request to the model method of the same name, which replies through CodedCallback
 * with a string. The view shows a save hint, a submit hint along with an int type, or an error
 * message.
 */
package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.request.PurchaseOrderSaveRequest;

public interface PurchaseOrderSaveContract {
    interface PurchaseOrderSaveView {

        void showSaveSuccess(String hint);

        void showSubmitSuccess(String hint, int type);

        void showError(String msg);

    }

    interface PurchaseOrderSavePresenter {
        void savePurchaseOrder(PurchaseOrderSaveRequest orderSaveRequest);

        void submitPurchaseOrder(PurchaseOrderSaveRequest orderSaveRequest);
    }

    interface PurchaseOrderSaveModel {
        void savePurchaseOrder(PurchaseOrderSaveRequest orderSaveRequest, CodedCallback<String> callback);

        void submitPurchaseOrder(PurchaseOrderSaveRequest orderSaveRequest, CodedCallback<String> callback);

    }
}
