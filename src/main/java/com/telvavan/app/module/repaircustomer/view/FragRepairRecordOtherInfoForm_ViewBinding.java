/*
 * Binds and releases the three views that FragRepairRecordOtherInfoForm reads. The constructor
 * finds each view by id in the inflated root and assigns it to the fragment's field, and fails if
 * a view is missing or has another type. unbind sets those fields to null and drops the target.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragRepairRecordOtherInfoForm_ViewBinding implements Unbinder {
    private FragRepairRecordOtherInfoForm target;

    @UiThread
    public FragRepairRecordOtherInfoForm_ViewBinding(FragRepairRecordOtherInfoForm target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragRepairRecordOtherInfoForm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call hits the check above and
        // throws instead of running again.
        this.target = null;

        target.recyclerView = null;
        target.tvNoData = null;
        target.layoutForm = null;
    }
}
