/*
 * Looks up boutique and accessory items through a ScanModel, either by item number or by barcode,
 * always within a given warehouse id. Each of the four lookups sends its result to its own success
 * callback on the view. The error callbacks are split by lookup style rather than by item kind:
 * both number lookups report failures through showAccessoriesError, and both barcode lookups
 * report through showBoutiqueError.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.contract.BoutiqueContract;
import com.telvavan.app.module.warehouse.model.ScanModel;

public class WarehouseItemPresenter implements BoutiqueContract.BoutiquePresenter {

    private BoutiqueContract.BoutiqueView view;
    private BoutiqueContract.BoutiqueModel model;
    private Context context;
    public WarehouseItemPresenter(BoutiqueContract.BoutiqueView view,

                                  Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(BoutiqueContract.BoutiqueView view) {
        // A new ScanModel is made per attach, built from the context that the constructor stores
        // before calling this.
        this.model = new ScanModel(context);
        this.view = view;
    }

    /**
     * Lookups by number report through showBoutique and showAccessoriesError, while barcode
     * lookups use the separate detail callbacks below.
     */
    @Override
    public void loadBoutiqueByNum(String num, String warehouseId) {
        this.model.getBoutiqueByNum(num, warehouseId, new CodedCallback<BoutiqueBean>() {
            @Override
            public void onSuccess(BoutiqueBean result) {
                view.showBoutique(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showAccessoriesError(code, msg);
            }
        });
    }

    @Override
    public void loadAccessoriesByNum(String num, String warehouseId) {
        // Success goes to showAccessories. The error handler is the same showAccessoriesError used
        // by the boutique number lookup, so the code and message are the only way to tell the two
        // failures apart.
        this.model.getAccessoriesByNum(num, warehouseId, new CodedCallback<AccessoriesBean>() {
            @Override
            public void onSuccess(AccessoriesBean result) {
                view.showAccessories(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showAccessoriesError(code, msg);
            }
        });
    }

    /**
     * Here num carries the barcode. Results and errors go to showBoutiqueDetail and
     * showBoutiqueError, kept apart from the number lookup.
     */
    @Override
    public void loadBoutiqueByBarcode(String num, String warehouseId) {
        this.model.getBoutiqueByBarcode(num, warehouseId, new CodedCallback<BoutiqueBean>() {
            @Override
            public void onSuccess(BoutiqueBean result) {
                view.showBoutiqueDetail(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showBoutiqueError(code, msg);
            }
        });
    }

    @Override
    public void loadAccessoriesByBarcode(String num, String warehouseId) {
        // The barcode travels in num, as in the boutique barcode lookup. Success uses
        // showAccessoriesDetail, while errors go to showBoutiqueError, the handler shared with the
        // boutique barcode lookup.
        this.model.getAccessoriesByBarcode(num, warehouseId, new CodedCallback<AccessoriesBean>() {
            @Override
            public void onSuccess(AccessoriesBean result) {
                view.showAccessoriesDetail(result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showBoutiqueError(code, msg);
            }
        });
    }
}
