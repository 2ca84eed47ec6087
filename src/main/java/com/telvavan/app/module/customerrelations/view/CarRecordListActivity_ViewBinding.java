/*
 * Binds CarRecordListActivity's list and empty-state views by id and makes the back button call
 * onViewClicked through a debouncing listener; unbind clears those fields and detaches that
 * listener.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class CarRecordListActivity_ViewBinding implements Unbinder {
    private CarRecordListActivity target;

    /**
     * The back button has no field on the target, so this reference is the only way unbind can
     * reach it to remove the listener.
     */
    private View backButtonView;

    @UiThread
    public CarRecordListActivity_ViewBinding(CarRecordListActivity target, View source) {
        this.target = target;

        View view;
        target.rvCarRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvCarRecord'", RecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
        // The description names only the method, because no field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarRecordListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCarRecord = null;
        target.tvNoResult = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
