/*
 * Connects SelectReportTypeActivity's title field and gives each of the five clickable ids its own
 * debouncing listener. Every listener calls the same onViewClicked, which then branches on the
 * view id. Each id must exist in source, or the lookup fails with the quoted method description.
 * unbind clears the title field and all five listeners, once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SelectReportTypeActivity_ViewBinding implements Unbinder {
    private SelectReportTypeActivity target;

    /**
     * One field for each clickable view, so that unbind can detach every listener it attached.
     */
    private View viewBtnBack;
    private View viewItemDailyOrderReport;
    private View viewItemDailyNonOrderReport;
    private View viewItemMonthNonOrderReport;
    private View viewItemYearNonOrderReport;

    @UiThread
    public SelectReportTypeActivity_ViewBinding(SelectReportTypeActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);

        View view;
        // The local variable view is reused for each lookup. Each result is copied into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_back,
                "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The menu rows are bound the same way as the back button. The debouncing stops a quick
        // double tap from opening two creation screens.
        view = Utils.findRequiredView(source, R.id.item_daily_order_report,
                "method 'onViewClicked'");
        viewItemDailyOrderReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_daily_non_order_report,
                "method 'onViewClicked'");
        viewItemDailyNonOrderReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The monthly and yearly rows each get their own listener. Which report type is sent
        // depends only on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.item_month_non_order_report,
                "method 'onViewClicked'");
        viewItemMonthNonOrderReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_year_non_order_report,
                "method 'onViewClicked'");
        viewItemYearNonOrderReport = view;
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
        SelectReportTypeActivity activity = this.target;
        // Calling unbind after it has already run throws instead of detaching twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.tvTitle = null;

        // All five listeners are removed and their references dropped, so none of the views keeps
        // the activity reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewItemDailyOrderReport.setOnClickListener(null);
        viewItemDailyOrderReport = null;
        viewItemDailyNonOrderReport.setOnClickListener(null);
        viewItemDailyNonOrderReport = null;
        viewItemMonthNonOrderReport.setOnClickListener(null);
        viewItemMonthNonOrderReport = null;
        viewItemYearNonOrderReport.setOnClickListener(null);
        viewItemYearNonOrderReport = null;
    }
}
