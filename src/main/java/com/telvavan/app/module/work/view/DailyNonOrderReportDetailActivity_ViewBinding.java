/*
 * Binds the views of the daily non-order report detail layout to
 * DailyNonOrderReportDetailActivity's fields and routes clicks to it. The constructor fills eleven
 * target fields by id, each one checked and cast to the field's type. It also attaches debounced
 * listeners to tv_right and btn_back, and both of them call onViewClicked. unbind nulls those
 * fields, removes both listeners and throws if it runs a second time.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class DailyNonOrderReportDetailActivity_ViewBinding implements Unbinder {
    private DailyNonOrderReportDetailActivity target;

    /**
     * These clickable views are held so unbind can detach their listeners. btn_back has no target
     * field and is reachable only through btnBackView.
     */
    private View tvRightView;
    private View btnBackView;

    @UiThread
    public DailyNonOrderReportDetailActivity_ViewBinding(final DailyNonOrderReportDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a field and a click source, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Butterknife's debouncing listener ignores clicks that arrive in quick succession after
        // one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRevenueNo = Utils.findRequiredViewAsType(source, R.id.tv_revenue_number, "field 'tvRevenueNo'", TextView.class);
        target.tvRevenueDate = Utils.findRequiredViewAsType(source, R.id.tv_revenue_date, "field 'tvRevenueDate'", TextView.class);
        target.tvRevenueDept = Utils.findRequiredViewAsType(source, R.id.tv_revenue_dept, "field 'tvRevenueDept'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvBusinessPerson = Utils.findRequiredViewAsType(source, R.id.tv_business_person, "field 'tvBusinessPerson'", TextView.class);
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
        target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
        target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'layoutIncome'", LinearLayout.class);
        target.layoutCost = Utils.findRequiredViewAsType(source, R.id.layout_cost, "field 'layoutCost'", LinearLayout.class);
        // The description mentions only the method, because btn_back is bound for its click and is
        // not stored on the target.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying this.target and then nulling it lets the null check reject a second unbind.
        DailyNonOrderReportDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvRevenueNo = null;
        target.tvRevenueDate = null;
        target.tvRevenueDept = null;
        target.tvCustomerName = null;
        target.tvBusinessPerson = null;
        target.rvIncome = null;
        target.rvCost = null;
        target.layoutIncome = null;
        target.layoutCost = null;

        // Removing the listeners drops their references to the target activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
