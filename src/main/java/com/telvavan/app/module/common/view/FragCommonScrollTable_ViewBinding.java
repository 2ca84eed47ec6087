/*
 * Assigns FragCommonScrollTable's seven view fields from the views under a root view and, on
 * unbind, nulls them and drops the target. No click listeners are attached, so unbind has only
 * fields to clear, and a second unbind throws.
 */
package com.telvavan.app.module.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FragCommonScrollTable_ViewBinding implements Unbinder {
    private FragCommonScrollTable target;

    /**
     * Must run on the UI thread. Every id must be present under source, or the lookup fails with
     * the field name given in its description.
     */
    @UiThread
    public FragCommonScrollTable_ViewBinding(FragCommonScrollTable target, View source) {
        this.target = target;

        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
        target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.layoutForm = Utils.findRequiredViewAsType(source, R.id.rl_form, "field 'layoutForm'", RelativeLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragCommonScrollTable target = this.target;
        // The target reference is the once-only marker: a second call throws once it has been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views. The fragment reads null in them until the next
        // bind.
        target.leftRecyclerView = null;
        target.topRecyclerView = null;
        target.contentRecyclerView = null;
        target.scrollView = null;
        target.titleTextView = null;
        target.layoutForm = null;
        target.tvNoData = null;
    }
}
