/*
 * Fills FragmentCarColor's recycler view and no-result label from the inflated fragment_car_model
 * view, and nulls both in unbind, which onDestroyView calls.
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

public class FragmentCarColor_ViewBinding implements Unbinder {
    private FragmentCarColor target;

    @UiThread
    public FragmentCarColor_ViewBinding(FragmentCarColor target, View source) {
        this.target = target;

        // The layout's recycler_view id fills the field rvCarModel; a missing id or a wrong type
        // throws with the quoted field name.
        target.rvCarModel = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvCarModel'", RecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCarColor target = this.target;
        // Guards against a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCarModel = null;
        target.tvNoResult = null;
    }
}
