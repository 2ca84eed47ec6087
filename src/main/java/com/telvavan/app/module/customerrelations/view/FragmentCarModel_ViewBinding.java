/*
 * Fills FragmentCarModel's recycler view and no-result label from the inflated layout, and nulls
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

public class FragmentCarModel_ViewBinding implements Unbinder {
    private FragmentCarModel target;

    @UiThread
    public FragmentCarModel_ViewBinding(FragmentCarModel target, View source) {
        this.target = target;

        // Both lookups throw, naming the quoted field, if the id is missing or the view type
        // differs.
        target.rvCarModel = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvCarModel'", RecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCarModel target = this.target;
        // Throws on a second unbind, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCarModel = null;
        target.tvNoResult = null;
    }
}
