/*
 * Connects the menu's bound fields and its mask click handler to the views of an inflated layout,
 * and undoes that on unbind. The constructor looks up each view by id, which fails if the view is
 * missing or has the wrong type. It keeps the mask view in its own field so that unbind can detach
 * the listener even after the target's fields are nulled.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SelectWarehousePositionMenu_ViewBinding implements Unbinder {
    private SelectWarehousePositionMenu target;

    private View maskView;

    @UiThread
    public SelectWarehousePositionMenu_ViewBinding(final SelectWarehousePositionMenu target, View source) {
        this.target = target;

        View view;
        target.rvAreaNum = Utils.findRequiredViewAsType(source, R.id.rv_area_num, "field 'rvAreaNum'", RecyclerView.class);
        target.rvShelfNum = Utils.findRequiredViewAsType(source, R.id.rv_shelf_num, "field 'rvShelfNum'", RecyclerView.class);
        target.rvLayerNum = Utils.findRequiredViewAsType(source, R.id.rv_layer_num, "field 'rvLayerNum'", RecyclerView.class);
        target.rvSeatNum = Utils.findRequiredViewAsType(source, R.id.rv_seat_num, "field 'rvSeatNum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'mask'");
        target.mask = view;
        maskView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches mask() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mask();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectWarehousePositionMenu target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAreaNum = null;
        target.rvShelfNum = null;
        target.rvLayerNum = null;
        target.rvSeatNum = null;
        target.mask = null;

        // The mask listener is removed so the view no longer holds the click callback, which
        // refers to the menu.
        maskView.setOnClickListener(null);
        maskView = null;
    }
}
