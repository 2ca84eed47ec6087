/*
 * Binds the views of the non-order report creation layout to CreateNonOrderReportActivity's fields
 * and routes their clicks to it. The constructor looks up each view in source by id, casts it to
 * the field's type and stores it on target. Clicks on btn_left and tv_revenue_date go to
 * onViewClicked, and btn_submit calls submit. unbind undoes all of this and may run at most once
 * per binding, because a second call throws. The constructor is marked to run on the UI thread,
 * where view lookups and listener changes belong.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class CreateNonOrderReportActivity_ViewBinding implements Unbinder {
    private CreateNonOrderReportActivity target;

    /**
     * These raw clickable views are kept here, not on the target, so unbind can remove their
     * listeners. btn_submit has no target field at all.
     */
    private View btnLeftView;
    private View tvRevenueDateView;
    private View btnSubmitView;

    @UiThread
    public CreateNonOrderReportActivity_ViewBinding(final CreateNonOrderReportActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method being bound, and Butterknife puts it
        // into the exception it raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtRevenueNumber = Utils.findRequiredViewAsType(source, R.id.edt_revenue_number, "field 'edtRevenueNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_revenue_date, "field 'tvRevenueDate' and method 'onViewClicked'");
        target.tvRevenueDate = Utils.castView(view, R.id.tv_revenue_date, "field 'tvRevenueDate'", TextView.class);
        tvRevenueDateView = view;
        // This shares onViewClicked with btn_left, so the target must tell the two apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
        target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading this.target and then nulling it before anything else makes a repeated unbind
        // fail fast instead of clearing again.
        CreateNonOrderReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.edtRevenueNumber = null;
        target.tvRevenueDate = null;
        target.rvIncome = null;
        target.rvCost = null;

        // Detaching the listeners drops the anonymous listener objects, which hold a reference to
        // the target.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        tvRevenueDateView.setOnClickListener(null);
        tvRevenueDateView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
