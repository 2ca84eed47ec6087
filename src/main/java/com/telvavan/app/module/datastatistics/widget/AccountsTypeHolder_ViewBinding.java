/*
 * Connects an AccountsTypeHolder to its inflated layout by assigning the holder's recyclerView and
 * routing the cancel, confirm and mask clicks to the holder's handlers. unbind undoes all of this.
 * ButterKnife.bind in initView creates the binding, and it keeps the three clicked views so unbind
 * can detach their listeners later.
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

public class AccountsTypeHolder_ViewBinding implements Unbinder {
    private AccountsTypeHolder target;

    private View btnCancelView;
    private View btnConfirmView;
    private View maskView;

    @UiThread
    public AccountsTypeHolder_ViewBinding(final AccountsTypeHolder holder, View view) {
        this.target = holder;
        // The required lookups throw if the layout lacks the id, and the quoted text names the
        // field or method in that error.
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        btnCancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
        // Cancel and confirm share onViewClicked, which tells them apart by view id. The
        // debouncing wrapper drops taps on any debounced view until a reset posted to the main
        // thread has run.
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
        AccountsTypeHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        // Removing the listeners stops these views from holding the holder, which the anonymous
        // listeners capture, once it is unbound.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        maskView.setOnClickListener(null);
        maskView = null;
    }
}
