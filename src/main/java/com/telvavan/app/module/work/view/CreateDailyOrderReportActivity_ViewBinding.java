/*
 * Connects the views of a daily order report screen to fields of the target activity and sends
 * their clicks to it. For each id the constructor finds the view inside source, casts it to the
 * declared widget type and assigns it to the target. Fourteen of these views also get a stored
 * private reference and a DebouncingOnClickListener. Thirteen of them forward the clicked view to
 * onViewClicked, and btn_submit calls submit instead. unbind clears the target's eighteen view
 * fields, then detaches and forgets each listener; it may run only once, after construction.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class CreateDailyOrderReportActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; unbind tests for that null to refuse a second call.
     */
    private CreateDailyOrderReportActivity target;

    /**
     * There is one entry for each view that gets a listener. unbind needs these references because
     * it nulls the target's fields first and still has to reach the views afterwards to remove
     * their listeners.
     */
    private View edtOrderNumberView;
    private View tvRevenueDateView;
    private View edtCustomerNameView;
    private View tvOrderTypeView;
    private View tvOrderOfBelongingView;
    private View tvBusinessPersonView;
    private View tvBrandView;
    private View tvCarNameView;
    private View tvCarModelView;
    private View tvCarColorView;
    private View tvInsuranceCompanyView;
    private View rvInsuranceView;
    private View btnLeftView;
    private View btnSubmitView;

    /**
     * Statements run in order and each required lookup can throw. When an id is missing, the views
     * bound before it already have their fields and listeners, and the later ones are never
     * assigned.
     */
    @UiThread
    public CreateDailyOrderReportActivity_ViewBinding(CreateDailyOrderReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one call; that is enough for views such as
        // tv_title, where no listener needs the uncast view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The text entry fields edt_order_number and edt_customer_name also get click listeners.
        // Tapping them therefore reaches onViewClicked with their id, the same way as the
        // picker-style text views.
        view = Utils.findRequiredView(source, R.id.edt_order_number, "field 'edtOrderNumber' and method 'onViewClicked'");
        target.edtOrderNumber = Utils.castView(view, R.id.edt_order_number, "field 'edtOrderNumber'", EditText.class);
        edtOrderNumberView = view;
        // The debouncing listener ignores clicks that arrive in quick succession before doClick
        // runs. It passes the view on so the target can switch on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_revenue_date, "field 'tvRevenueDate' and method 'onViewClicked'");
        target.tvRevenueDate = Utils.castView(view, R.id.tv_revenue_date, "field 'tvRevenueDate'", TextView.class);
        tvRevenueDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_customer_name, "field 'edtCustomerName' and method 'onViewClicked'");
        target.edtCustomerName = Utils.castView(view, R.id.edt_customer_name, "field 'edtCustomerName'", EditText.class);
        edtCustomerNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType' and method 'onViewClicked'");
        target.tvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        tvOrderTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_of_belonging, "field 'tvOrderOfBelonging' and method 'onViewClicked'");
        target.tvOrderOfBelonging = Utils.castView(view, R.id.tv_order_of_belonging, "field 'tvOrderOfBelonging'", TextView.class);
        tvOrderOfBelongingView = view;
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
        // The id and the field name differ here: tv_manufacturer_brand binds to tvBrand, and the
        // tv_vehicle_* ids bind to tvCar* below. A failure message quotes the field name, while
        // the layout must contain the id.
        view = Utils.findRequiredView(source, R.id.tv_manufacturer_brand, "field 'tvBrand' and method 'onViewClicked'");
        target.tvBrand = Utils.castView(view, R.id.tv_manufacturer_brand, "field 'tvBrand'", TextView.class);
        tvBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_name, "field 'tvCarName' and method 'onViewClicked'");
        target.tvCarName = Utils.castView(view, R.id.tv_vehicle_name, "field 'tvCarName'", TextView.class);
        tvCarNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_model, "field 'tvCarModel' and method 'onViewClicked'");
        target.tvCarModel = Utils.castView(view, R.id.tv_vehicle_model, "field 'tvCarModel'", TextView.class);
        tvCarModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_color, "field 'tvCarColor' and method 'onViewClicked'");
        target.tvCarColor = Utils.castView(view, R.id.tv_vehicle_color, "field 'tvCarColor'", TextView.class);
        tvCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany' and method 'onViewClicked'");
        target.tvInsuranceCompany = Utils.castView(view, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
        tvInsuranceCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rv_insurance is cast to RecyclerView and also gets a click listener, so clicks delivered
        // to the list view itself reach onViewClicked with its id.
        view = Utils.findRequiredView(source, R.id.rv_insurance, "field 'rvInsurance' and method 'onViewClicked'");
        target.rvInsurance = Utils.castView(view, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
        rvInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
        target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
        // The assignment inside the argument keeps the uncast view in view, so the next lines can
        // store that reference and attach a listener to it.
        target.btnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'"), R.id.btn_left, "field 'btnLeft'", TextView.class);
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike in the non-order binding, the submit button here is also a field on the target,
        // cast to Button. Its listener calls submit() without passing the view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        // layout_bottom is only stored on the target. It has no listener, so unbind has no private
        // reference to clear for it.
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateDailyOrderReportActivity target = this.target;
        // this.target is set to null before any field is cleared, so a repeated call throws here
        // and cannot clear anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view assigned in the constructor is cleared, including those without listeners
        // such as tvTitle, rvIncome, rvCost and layoutBottom.
        target.tvTitle = null;
        target.edtOrderNumber = null;
        target.tvRevenueDate = null;
        target.edtCustomerName = null;
        target.tvOrderType = null;
        target.tvOrderOfBelonging = null;
        target.tvBusinessPerson = null;
        target.tvBrand = null;
        target.tvCarName = null;
        target.tvCarModel = null;
        target.tvCarColor = null;
        target.tvInsuranceCompany = null;
        target.rvInsurance = null;
        target.rvIncome = null;
        target.rvCost = null;
        target.btnLeft = null;
        target.btnSubmit = null;
        target.layoutBottom = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // anonymous listeners that capture the target activity.
        edtOrderNumberView.setOnClickListener(null);
        edtOrderNumberView = null;
        tvRevenueDateView.setOnClickListener(null);
        tvRevenueDateView = null;
        edtCustomerNameView.setOnClickListener(null);
        edtCustomerNameView = null;
        tvOrderTypeView.setOnClickListener(null);
        tvOrderTypeView = null;
        tvOrderOfBelongingView.setOnClickListener(null);
        tvOrderOfBelongingView = null;
        tvBusinessPersonView.setOnClickListener(null);
        tvBusinessPersonView = null;
        tvBrandView.setOnClickListener(null);
        tvBrandView = null;
        tvCarNameView.setOnClickListener(null);
        tvCarNameView = null;
        tvCarModelView.setOnClickListener(null);
        tvCarModelView = null;
        tvCarColorView.setOnClickListener(null);
        tvCarColorView = null;
        tvInsuranceCompanyView.setOnClickListener(null);
        tvInsuranceCompanyView = null;
        rvInsuranceView.setOnClickListener(null);
        rvInsuranceView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }

}
