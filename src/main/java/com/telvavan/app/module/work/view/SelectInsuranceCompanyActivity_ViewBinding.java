/*
 * Connects SelectInsuranceCompanyActivity's title and list fields to views with matching ids in
 * source. It also sends btn_back clicks to onViewClicked through a debouncing listener. A missing
 * or wrongly typed view makes the lookup fail with the quoted description. unbind releases
 * everything once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SelectInsuranceCompanyActivity_ViewBinding implements Unbinder {
    private SelectInsuranceCompanyActivity target;

    /**
     * Only btn_back is kept, because it is the only view here with a click listener to detach.
     */
    private View viewBtnBack;

    @UiThread
    public SelectInsuranceCompanyActivity_ViewBinding(SelectInsuranceCompanyActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back,
                "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectInsuranceCompanyActivity activity = this.target;
        // A second unbind throws IllegalStateException.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.tvTitle = null;
        activity.recyclerView = null;

        // Removing the listener drops the last view-held reference to the activity through the
        // anonymous class.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
