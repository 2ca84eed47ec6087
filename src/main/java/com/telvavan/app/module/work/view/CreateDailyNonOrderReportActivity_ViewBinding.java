/*
 * Connects the views of a daily non-order report screen to fields of the target activity and sends
 * their clicks to it. The constructor finds each view by id inside source, casts it and stores it
 * on the target. For clickable views it also attaches a DebouncingOnClickListener that calls
 * onViewClicked or submit. unbind undoes all of this: it clears the target's fields, detaches
 * every listener and drops its own references. The constructor must run first, and unbind may run
 * only once.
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

public class CreateDailyNonOrderReportActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, then set to null; a null here is how unbind knows the bindings were
     * already cleared.
     */
    private CreateDailyNonOrderReportActivity target;

    /**
     * These are private copies of the clickable views, so unbind can still reach them after the
     * target's fields are nulled. The submit button exists only here and has no field on the
     * target.
     */
    private View btnLeftView;
    private View tvRevenueDateView;
    private View tvRevenueOfBelongingView;
    private View tvBusinessPersonView;
    private View btnSubmitView;

    @UiThread
    public CreateDailyNonOrderReportActivity_ViewBinding(CreateDailyNonOrderReportActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source, findRequiredView throws an exception that names this
        // description string, so binding stops here. The found view is kept in view so the same
        // reference can be cast, stored and given a listener.
        target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
        btnLeftView = view;
        // Each forwarding listener passes the clicked view, so the target tells the four views
        // that share onViewClicked apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtRevenueNumber = Utils.findRequiredViewAsType(source, R.id.edt_revenue_number, "field 'edtRevenueNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_revenue_date, "field 'tvRevenueDate' and method 'onViewClicked'");
        target.tvRevenueDate = Utils.castView(view, R.id.tv_revenue_date, "field 'tvRevenueDate'", TextView.class);
        tvRevenueDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtCustomerName = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_revenue_of_belonging, "field 'tvRevenueOfBelonging' and method 'onViewClicked'");
        target.tvRevenueOfBelonging = Utils.castView(view, R.id.tv_revenue_of_belonging, "field 'tvRevenueOfBelonging'", TextView.class);
        tvRevenueOfBelongingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_person, "field 'tvBusinessPerson' and method 'onViewClicked'");
        target.tvBusinessPerson = Utils.castView(view, R.id.tv_business_person, "field 'tvBusinessPerson'", TextView.class);
        tvBusinessPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
        target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
        // For btn_submit only the click is wired; no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateDailyNonOrderReportActivity target = this.target;
        // A second call to unbind finds target already null and throws here, before any view is
        // touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edtRevenueNumber = null;
        target.tvRevenueDate = null;
        target.edtCustomerName = null;
        target.tvRevenueOfBelonging = null;
        target.tvBusinessPerson = null;
        target.rvIncome = null;
        target.rvCost = null;
        target.btnLeft = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // anonymous listeners that capture the target.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        tvRevenueDateView.setOnClickListener(null);
        tvRevenueDateView = null;
        tvRevenueOfBelongingView.setOnClickListener(null);
        tvRevenueOfBelongingView = null;
        tvBusinessPersonView.setOnClickListener(null);
        tvBusinessPersonView = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }

}
