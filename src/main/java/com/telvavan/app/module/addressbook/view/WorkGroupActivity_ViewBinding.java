/*
 * Connects WorkGroupActivity to its layout. The constructor fills the title and group list fields
 * from the source view and sends debounced taps on the back and search buttons to onViewClicked
 * and onToSearch. unbind undoes the field assignments and listeners and rejects a second call.
 */
package com.telvavan.app.module.addressbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class WorkGroupActivity_ViewBinding implements Unbinder {
    private WorkGroupActivity target;

    private View viewBtnBack;
    private View viewBtnSearch;

    @UiThread
    public WorkGroupActivity_ViewBinding(final WorkGroupActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at once, naming the field, if the view is absent or of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvWorkGroup = Utils.findRequiredViewAsType(source, R.id.rv_work_group, "field 'rvWorkGroup'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Kept so unbind can clear its listener later.
        viewBtnBack = view;
        // The debouncing wrapper ignores taps that arrive before the previous one is handled, so
        // back cannot fire twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onToSearch'");
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkGroupActivity target = this.target;
        // A null target means the bindings were already cleared; a repeat call throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvWorkGroup = null;

        // Removing the listeners drops the anonymous classes holding target, so the buttons no
        // longer keep the activity reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
