/*
 * Binds the three view fields of FragmentCustomerAddressBook to views found by id under a given
 * root view, and clears them again on unbind.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentCustomerAddressBook_ViewBinding implements Unbinder {
    private FragmentCustomerAddressBook target;

    @UiThread
    public FragmentCustomerAddressBook_ViewBinding(FragmentCustomerAddressBook target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a layout missing one of these ids fails here
        // rather than leaving a null field.
        target.rvCustomers = Utils.findRequiredViewAsType(source, R.id.rv_customers, "field 'rvCustomers'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCustomerAddressBook target = this.target;
        // The target reference is dropped first, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCustomers = null;
        target.swipeRefreshLayout = null;
        target.tvNoResult = null;
    }
}
