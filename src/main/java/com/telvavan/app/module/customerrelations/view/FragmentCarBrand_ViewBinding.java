/*
 * Fills FragmentCarBrand's search box, recycler view and indexable layout from the inflated view,
 * and clears them again in unbind. The fragment reaches the constructor through ButterKnife.bind
 * and calls unbind from onDestroyView.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

import me.yokeyword.indexablerv.IndexableLayout;

public class FragmentCarBrand_ViewBinding implements Unbinder {
    private FragmentCarBrand target;

    @UiThread
    public FragmentCarBrand_ViewBinding(FragmentCarBrand target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view has
        // another type.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
        target.rvCarBrand = Utils.findRequiredViewAsType(source, R.id.rv_car_brand, "field 'rvCarBrand'", RecyclerView.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCarBrand target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.rvCarBrand = null;
        target.indexableLayout = null;
    }
}
