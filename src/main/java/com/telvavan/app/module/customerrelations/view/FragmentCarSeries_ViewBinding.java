/*
 * Fills FragmentCarSeries' recycler view and no-result label from the inflated layout, and clears
 * them in unbind, which onDestroyView calls.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentCarSeries_ViewBinding implements Unbinder {
    private FragmentCarSeries target;

    @UiThread
    public FragmentCarSeries_ViewBinding(FragmentCarSeries target, View source) {
        this.target = target;

        // Throws with the quoted field name if recycler_view is missing or is not a RecyclerView.
        target.rvCarSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvCarSeries'", RecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCarSeries target = this.target;
        // A second unbind throws, since target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCarSeries = null;
        target.tvNoResult = null;
    }
}
