/*
 * Declares the roles for choosing repair items and accessories and for adding them. Both lists
 * load with the same RepairItemListReq type, while adding uses a separate request type for items
 * and for accessories. Presenter methods mirror the model's methods one for one, without
 * callbacks.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.bean.RepairItem;
import com.telvavan.app.module.repaircustomer.request.AddRepairAccessoriesReq;
import com.telvavan.app.module.repaircustomer.request.AddRepairItemReq;
import com.telvavan.app.module.repaircustomer.request.RepairItemListReq;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;

import java.util.List;

/**
 * 维修项目相关接口
 */
public interface RepairItemContract {

    interface RepairItemModel {
        void loadRepairItems(RepairItemListReq repairItemListReq, DataCallback<List<RepairItem>> dataCallback);

        void loadAccessories(RepairItemListReq request, DataCallback<List<AccessoriesBean>> dataCallback);

        void addRepairAccessories(AddRepairAccessoriesReq request, DataCallback<String> dataCallback);

        /**
         * Both add calls answer with a string through a DataCallback.
         */
        void addRepairItem(AddRepairItemReq request, DataCallback<String> dataCallback);
    }

    interface RepairItemView {
        void showRepairItems(List<RepairItem> repairItems);

        void showMessage(String message);

        void showAccessories(List<AccessoriesBean> accessoriesBeans);

        /**
         * Accessory load errors have their own view method, apart from the general showError.
         */
        void showAccessoriesError(String msg);

        void showError(String msg);
    }

    interface RepairItemPresenter {

        void requestRepairItems(RepairItemListReq repairItemListReq);

        void requestAccessories(RepairItemListReq repairItemListReq);

        void requestAddRepairAccessories(AddRepairAccessoriesReq request);

        void requestAddRepairItem(AddRepairItemReq request);
    }
}
