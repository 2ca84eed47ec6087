/*
 * View and model contract for purchase orders, with no presenter interface. The model fetches one
 * order by type and id, or a list for a PurchaseOrderListRequest, and returns the result or a
 * coded error through CodedCallback. The view shows one order, a list, or a coded error.
 */
package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.PurchaseOrderBean;
import com.telvavan.app.module.warehouse.request.PurchaseOrderListRequest;

import java.util.List;

public interface PurchaseOrderContract {
    interface PurchaseOrderView {

        void showPurchaseOrderList(List<PurchaseOrderBean> purchaseOrder);

        void showPurchaseOrder(PurchaseOrderBean purchaseOrder);

        void showError(int code, String msg);

    }

    interface PurchaseOrderModel {

        void getPurchaseOrder(int type, String id, CodedCallback<PurchaseOrderBean> callback);

        void getPurchaseOrderList(PurchaseOrderListRequest request, CodedCallback<List<PurchaseOrderBean>> callback);

    }
}
