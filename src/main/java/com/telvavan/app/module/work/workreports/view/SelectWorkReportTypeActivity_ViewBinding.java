/*
 * Attaches a SelectWorkReportTypeActivity to its layout. It fills tvTitle and gives four views
 * debouncing click listeners: back, diary, month and year. Every one of them calls the same
 * onViewClicked with the tapped view. unbind nulls tvTitle and detaches the four listeners, and
 * may run only once.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SelectWorkReportTypeActivity_ViewBinding implements Unbinder {
    private SelectWorkReportTypeActivity target;

    /**
     * The activity has no fields for these four clickable views, so this class keeps them for
     * unbind to reach.
     */
    private View viewBtnBack;
    private View viewWorkDiary;
    private View viewMonthReport;
    private View viewYearReport;

    @UiThread
    public SelectWorkReportTypeActivity_ViewBinding(final SelectWorkReportTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up only for its click and never cast. The activity branches on the id of the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_work_diary, "method 'onViewClicked'");
        viewWorkDiary = view;
        // Each item gets its own listener instance, but all of them pass the tapped view into
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_month_report, "method 'onViewClicked'");
        viewMonthReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_year_report, "method 'onViewClicked'");
        viewYearReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Cleared state is a null target, so a repeated unbind throws instead of running twice.
        SelectWorkReportTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Each listener is removed before its reference is dropped, so none of the four views
        // keeps the activity reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewWorkDiary.setOnClickListener(null);
        viewWorkDiary = null;
        viewMonthReport.setOnClickListener(null);
        viewMonthReport = null;
        viewYearReport.setOnClickListener(null);
        viewYearReport = null;
    }
}
