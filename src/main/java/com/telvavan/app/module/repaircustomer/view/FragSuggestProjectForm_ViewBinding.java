/*
 * Binds and releases the three views that FragSuggestProjectForm reads. The constructor finds each
 * view by id in the inflated root, whichever of the two layouts was used, so both layouts need all
 * three ids with matching view types or binding fails. unbind sets the fields to null and drops
 * the target.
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

public class FragSuggestProjectForm_ViewBinding implements Unbinder {
    private FragSuggestProjectForm target;

    @UiThread
    public FragSuggestProjectForm_ViewBinding(FragSuggestProjectForm target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.layoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layoutForm'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSuggestProjectForm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call throws at the check above.
        this.target = null;

        target.recyclerView = null;
        target.tvNoData = null;
        target.layoutForm = null;
    }
}
