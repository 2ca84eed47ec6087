package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.InventoryOrderBean;
import com.telvavan.app.module.warehouse.request.InventoryListRequest;

import java.util.List;

/**
 * View and model contract for inventory orders, with no presenter interface. The model fetches one
 * order by type and id, or a list for an InventoryListRequest, and reports through CodedCallback.
 * The view shows the order, the list, or a coded error.
 */
public interface InventoryContract {
    interface InventoryView {

        void showInventoryOrder(InventoryOrderBean inventoryOrderBean);

        void showInventoryList(List<InventoryOrderBean> inventoryOrderBeans);

        void showError(int code, String msg);

    }

    interface InventoryModel {

        void getInventoryOrder(int type, String id, CodedCallback<InventoryOrderBean> callback);

        void getInventoryList(InventoryListRequest request, CodedCallback<List<InventoryOrderBean>> callback);
    }
}
