/*
 * Drives the warehouse screens. It loads the warehouse list, the storage positions of one
 * warehouse, and the boutique and accessory type lists, and it saves boutique and accessory
 * records. Every call goes to a WarehouseRemoteImpl built from the stored context. Each success
 * has its own view callback. All six operations report failures through the single showError with
 * a message, so the view cannot tell which call failed from the callback alone.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.AccessoriesTypeBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.BoutiquesTypeBean;
import com.telvavan.app.module.warehouse.bean.WarehouseBean;
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;
import com.telvavan.app.module.warehouse.contract.WarehouseContract;
import com.telvavan.app.module.warehouse.model.WarehouseRemoteImpl;
import com.telvavan.app.module.warehouse.request.WarehouseListRequest;

import java.util.List;

/**
 * 仓库
 */

public class WarehousePresenter implements WarehouseContract.WarehousePresenter {
    private WarehouseContract.WarehouseView view;
    private WarehouseContract.WarehouseModel model;
    private Context context;

    public WarehousePresenter(WarehouseContract.WarehouseView view,
                              Context context) {
        this.context = context;

        attachView(view);
    }

    /**
     * The constructor stores the context before calling this, because the WarehouseRemoteImpl is
     * built from it. Each attach replaces the model as well as the view.
     */
    public void attachView(WarehouseContract.WarehouseView view) {
        this.model = new WarehouseRemoteImpl(context);
        this.view = view;
    }

    @Override
    public void loadWarehouses(WarehouseListRequest request) {
        // The request's filters are passed to the model unchanged. The returned WarehouseBean list
        // goes to showWarehouses.
        this.model.getWarehouseList(request, new DataCallback<List<WarehouseBean>>() {
            @Override
            public void onSuccess(List<WarehouseBean> result) {
                view.showWarehouses(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadPositions(String warehouseId) {
        // Each element of the result is one area of the warehouse, with shelves, layers and seats
        // nested below it, and the whole list is handed to showPositions.
        this.model.getWarehousePositions(warehouseId, new DataCallback<List<WarehousePositionTree>>() {
            @Override
            public void onSuccess(List<WarehousePositionTree> result) {
                view.showPositions(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void saveBoutique(BoutiqueBean boutiqueBean) {
        // The bean is sent as given. The string the model returns on success is passed to
        // showBoutiqueSaved.
        this.model.saveBoutique(boutiqueBean, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showBoutiqueSaved(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void saveAccessories(AccessoriesBean accessoriesBean) {
        // Mirrors saveBoutique for accessories, reporting success through showAccessoriesSaved.
        this.model.saveAccessories(accessoriesBean, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showAccessoriesSaved(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });

    }

    @Override
    public void loadAccessoriesTypes() {
        // Takes no parameters. The full list of accessory types goes to showAccessoriesTypes.
        this.model.getAccessoriesTypes(new DataCallback<List<AccessoriesTypeBean>>() {
            @Override
            public void onSuccess(List<AccessoriesTypeBean> result) {
                view.showAccessoriesTypes(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void loadBoutiquesTypes() {
        // Same pattern for boutique types. The result goes to showBoutiquesTypes, and a failure
        // reaches the shared showError.
        this.model.getBoutiquesTypes(new DataCallback<List<BoutiquesTypeBean>>() {
            @Override
            public void onSuccess(List<BoutiquesTypeBean> result) {
                view.showBoutiquesTypes(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
