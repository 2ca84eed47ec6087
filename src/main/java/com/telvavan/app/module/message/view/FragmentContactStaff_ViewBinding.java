/*
 * Connects FragmentContactStaff's four bound view fields to views found by id in the inflated
 * layout, and disconnects them again. The constructor runs through ButterKnife.bind in
 * onCreateView. unbind sets the fields back to null, which the fragment's showContacts checks to
 * ignore late results.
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

public class FragmentContactStaff_ViewBinding implements Unbinder {
    private FragmentContactStaff target;

    @UiThread
    public FragmentContactStaff_ViewBinding(FragmentContactStaff target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class. The
        // quoted field name is used in the message.
        target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentContactStaff target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a second unbind call throws instead of clearing the
        // fields again.
        this.target = null;

        target.btnSelectAll = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.layoutContent = null;
    }
}
