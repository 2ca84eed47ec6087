/*
 * Connects a RegionHolder to its inflated layout by assigning the region, unit and dept
 * RecyclerViews and routing the cancel, confirm and mask clicks to the holder's handlers. unbind
 * detaches all of these. ButterKnife.bind in initView creates the binding, and it keeps the three
 * clicked views so their listeners can be removed later.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class RegionHolder_ViewBinding implements Unbinder {
    private RegionHolder target;

    private View btnCancelView;
    private View btnConfirmView;
    private View maskView;

    @UiThread
    public RegionHolder_ViewBinding(final RegionHolder holder, View view) {
        this.target = holder;
        // Each lookup throws if the layout lacks the id, and the quoted text names the field or
        // method in the error. Because this runs inside initView, a missing view makes
        // construction fail.
        holder.rvRegion = Utils.findRequiredViewAsType(view, R.id.rv_region, "field 'rvRegion'", RecyclerView.class);
        holder.rvUnit = Utils.findRequiredViewAsType(view, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        holder.rvDept = Utils.findRequiredViewAsType(view, R.id.rv_dept, "field 'rvDept'", RecyclerView.class);
        btnCancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
        // Cancel and confirm share onViewClicked, which switches on the view id. The debouncing
        // wrapper ignores taps on any debounced view until a reset posted to the main thread has
        // run.
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewClicked(view);
            }
        });
        btnConfirmView = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onViewClicked(view);
            }
        });
        maskView = Utils.findRequiredView(view, R.id.mask, "method 'onMaskViewClicked'");
        maskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                holder.onMaskViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the three fields drops the holder's references to the layout's lists.
        target.rvRegion = null;
        target.rvUnit = null;
        target.rvDept = null;

        // Removing the listeners stops these views from holding the holder, which the anonymous
        // listeners capture.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        maskView.setOnClickListener(null);
        maskView = null;
    }
}
