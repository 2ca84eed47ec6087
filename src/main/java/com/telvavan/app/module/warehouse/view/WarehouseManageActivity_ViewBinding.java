/*
 * Binds the warehouse management screen's title texts and three menu rows to the activity's
 * fields. Clicks on those rows and on the back button all go to the activity's single
 * onViewClicked handler. The constructor finds each view in the source view and throws if a view
 * is missing or has the wrong type. It also keeps the clickable views in its own fields. unbind
 * may run only once; afterwards the activity's fields are null and the listeners are detached.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class WarehouseManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect a second call.
     */
    private WarehouseManageActivity target;

    /**
     * Kept only so unbind can detach its listener, because the activity has no field for the back
     * button.
     */
    private View backView;

    private View purchaseWarehousingView;

    private View inventoryView;

    private View stockCheckView;

    @UiThread
    public WarehouseManageActivity_ViewBinding(final WarehouseManageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the found view is cast into the activity field and also
        // kept here so its listener can be removed later.
        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_purchase_warehousing, "field 'itemPurchaseWarehousing' and method 'onViewClicked'");
        target.itemPurchaseWarehousing = Utils.castView(view, R.id.item_purchase_warehousing, "field 'itemPurchaseWarehousing'", RelativeLayout.class);
        purchaseWarehousingView = view;
        // Each listener passes the clicked view on, so onViewClicked has to tell the four views
        // apart by their ids. The debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInventoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_inventory_title, "field 'tvInventoryTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_inventory, "field 'itemInventory' and method 'onViewClicked'");
        target.itemInventory = Utils.castView(view, R.id.item_inventory, "field 'itemInventory'", RelativeLayout.class);
        inventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_stock_check, "field 'itemStockCheck' and method 'onViewClicked'");
        target.itemStockCheck = Utils.castView(view, R.id.item_stock_check, "field 'itemStockCheck'", RelativeLayout.class);
        stockCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WarehouseManageActivity target = this.target;
        // Clearing target before anything else makes a later call throw instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.itemPurchaseWarehousing = null;
        target.tvInventoryTitle = null;
        target.itemInventory = null;
        target.itemStockCheck = null;

        // Removing the listeners drops their references to the activity, because every anonymous
        // listener captures target.
        purchaseWarehousingView.setOnClickListener(null);
        purchaseWarehousingView = null;
        inventoryView.setOnClickListener(null);
        inventoryView = null;
        stockCheckView.setOnClickListener(null);
        stockCheckView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
