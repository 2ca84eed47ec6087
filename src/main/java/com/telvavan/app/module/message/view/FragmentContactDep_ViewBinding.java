/*
 * Connects FragmentContactDep's four bound view fields to views found by id in the inflated
 * layout, and disconnects them again. The constructor runs through ButterKnife.bind in
 * onCreateView and assigns each field. unbind sets the fields back to null, which the fragment's
 * showContacts checks so that it ignores late results.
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

public class FragmentContactDep_ViewBinding implements Unbinder {
    private FragmentContactDep target;

    @UiThread
    public FragmentContactDep_ViewBinding(FragmentContactDep target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the given class. The
        // quoted field name is used in that message.
        target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentContactDep target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.btnSelectAll = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.layoutContent = null;
    }
}
