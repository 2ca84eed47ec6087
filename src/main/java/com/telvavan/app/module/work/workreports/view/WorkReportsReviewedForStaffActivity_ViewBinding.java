/*
 * Binds WorkReportsReviewedForStaffActivity's six annotated views from the inflated layout and
 * connects the back-to-top button to back2top and the back button to onBack. The constructor fills
 * the fields, and unbind nulls all six and detaches both listeners. A second unbind throws.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.NoDataView;

public class WorkReportsReviewedForStaffActivity_ViewBinding implements Unbinder {
    private WorkReportsReviewedForStaffActivity target;

    private View btnBack2TopView;
    private View backButtonView;

    @UiThread
    public WorkReportsReviewedForStaffActivity_ViewBinding(final WorkReportsReviewedForStaffActivity target, View source) {
        this.target = target;

        View view;
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
        // The back-to-top view is both a field and a click target, so it is found once, cast for
        // the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_back2top, "field 'btnBack2Top' and method 'back2top'");
        target.btnBack2Top = Utils.castView(view, R.id.btn_back2top, "field 'btnBack2Top'", ImageButton.class);
        btnBack2TopView = view;
        // The debouncing listener drops clicks that follow too closely, so a quick double tap runs
        // back2top only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back2top();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The back button exists only as a click target with no activity field, so this binding
        // alone holds it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkReportsReviewedForStaffActivity target = this.target;
        // Clearing target before the fields means any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBarTitle = null;
        target.recyclerView = null;
        target.viewNoData = null;
        target.btnBack2Top = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;

        // Detaching the listeners releases their captured reference to the activity.
        btnBack2TopView.setOnClickListener(null);
        btnBack2TopView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
