/*
 * Connects a DateTypeHolder to its inflated layout by assigning its recyclerView and routing the
 * cancel, confirm and mask clicks to the holder's handlers, and undoes this in unbind.
 * ButterKnife.bind in DateTypeHolder.initView creates the binding, which happens before
 * DateTypeHolder's own field initializers run.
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

public class DateTypeHolder_ViewBinding implements Unbinder {
    private DateTypeHolder target;

    private View btnCancelView;
    private View btnConfirmView;
    private View maskView;

    @UiThread
    public DateTypeHolder_ViewBinding(final DateTypeHolder holder, View view) {
        this.target = holder;
        // The lookups throw if the layout lacks the id, and the quoted text names the field or
        // method for that error.
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        btnCancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
        // Cancel and confirm share onViewClicked, which switches on the view id. The debouncing
        // wrapper ignores taps on any debounced view until its posted reset has run.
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
        DateTypeHolder target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        // Detaching the listeners stops these views from holding the holder after unbind.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        maskView.setOnClickListener(null);
        maskView = null;
    }
}
