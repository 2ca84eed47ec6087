/*
 * Drives a repair-item screen through a RepairItemModel that handles both repair items and
 * accessories. The two load requests, for items and for accessories, take the same
 * RepairItemListReq type and send their lists to showRepairItems and showAccessories. The two add
 * requests each send one request object and get back a message string. Failures from all four
 * requests reach showError as message text only, because every callback is a DataCallback.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairItemContract;
import com.telvavan.app.module.repaircustomer.bean.RepairItem;
import com.telvavan.app.module.repaircustomer.model.RepairItemModel;
import com.telvavan.app.module.repaircustomer.request.AddRepairAccessoriesReq;
import com.telvavan.app.module.repaircustomer.request.AddRepairItemReq;
import com.telvavan.app.module.repaircustomer.request.RepairItemListReq;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;

import java.util.List;

public class RepairItemPresenter implements RepairItemContract.RepairItemPresenter {

    private Context context;
    private RepairItemContract.RepairItemView view;
    private RepairItemContract.RepairItemModel model;

    public RepairItemPresenter(RepairItemContract.RepairItemView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(RepairItemContract.RepairItemView view) {
        // Creates the model from the context set by the constructor, so that assignment must
        // happen first; a repeat call replaces both model and view.
        model = new RepairItemModel(context);
        this.view = view;
    }

    @Override
    public void requestRepairItems(RepairItemListReq repairReq) {

        // The list goes to showRepairItems as the model returns it, with no null or empty check
        // here.
        model.loadRepairItems(repairReq, new DataCallback<List<RepairItem>>() {
            @Override
            public void onSuccess(List<RepairItem> repairItems) {
                view.showRepairItems(repairItems);
            }

            @Override
            public void onFailure(String errorMsg) {
                 view.showError(errorMsg);
            }
        });
    }
    @Override
    public void requestAccessories(RepairItemListReq listReq) {

        // Uses the same request type as requestRepairItems, so the same filter object can be
        // passed to both loads.
        model.loadAccessories(listReq, new DataCallback<List<AccessoriesBean>>() {
            @Override
            public void onSuccess(List<AccessoriesBean> accessories) {
                view.showAccessories(accessories);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void requestAddRepairItem(AddRepairItemReq req) {
        // The presenter reloads nothing after an add. A list refresh has to be started by the
        // view, for example by calling requestRepairItems again.
        model.addRepairItem(req, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void requestAddRepairAccessories(AddRepairAccessoriesReq req) {
        model.addRepairAccessories(req, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showAccessoriesError(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
