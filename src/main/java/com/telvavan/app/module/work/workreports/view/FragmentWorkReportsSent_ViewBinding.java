/*
 * Attaches a FragmentWorkReportsSent to its layout. It fills the list, refresh, scroll,
 * back-to-top and no-data fields from views found by id in the source view. The back-to-top button
 * is routed to onViewClicked through a debouncing listener. unbind reverses all of it and may be
 * called only once.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class FragmentWorkReportsSent_ViewBinding implements Unbinder {
    private FragmentWorkReportsSent target;

    /**
     * Holds the clickable view on its own, because unbind still needs it after target.btnBack2Top
     * is set to null.
     */
    private View viewBack2Top;

    @UiThread
    public FragmentWorkReportsSent_ViewBinding(final FragmentWorkReportsSent target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. A missing id or a wrong view type fails here, during binding,
        // and not later when the fragment touches the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'onViewClicked'");
        target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
        viewBack2Top = view;
        // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWorkReportsSent target = this.target;
        // Binding state is one-shot. Once target is null, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.scrollView = null;
        target.btnBack2Top = null;
        target.viewNoData = null;

        // Clearing the listener releases the inner class's hold on the fragment.
        viewBack2Top.setOnClickListener(null);
        viewBack2Top = null;
    }
}
