/*
 * Connects FragmentContactRegion's four bound view fields to views found by id in the inflated
 * layout, and disconnects them again. The constructor runs through ButterKnife.bind in
 * onCreateView. unbind sets the fields back to null, which the fragment's showContacts checks so
 * that it ignores results that arrive after the view is destroyed.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragmentContactRegion_ViewBinding implements Unbinder {
    private FragmentContactRegion target;

    @UiThread
    public FragmentContactRegion_ViewBinding(FragmentContactRegion target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view has another class. The quoted
        // field name appears in that message.
        target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentContactRegion target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind throws rather than clearing
        // them twice.
        this.target = null;

        target.btnSelectAll = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.layoutContent = null;
    }
}
