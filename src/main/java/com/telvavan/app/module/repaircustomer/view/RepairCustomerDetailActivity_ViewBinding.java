/*
 * Binds RepairCustomerDetailActivity's views to its fields and sends clicks from four views to its
 * handler methods. The constructor looks up each view by id under the given source view, casts it
 * to the field's widget type and assigns it on the target. It also keeps the four clickable views
 * in this object's own fields, so unbind can detach their listeners later. unbind may run only
 * once; it clears the target's view fields and every listener set here.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class RepairCustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already released.
     */
    private RepairCustomerDetailActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. The back and
     * record-more buttons have no field on the target at all.
     */
    private View viewPortrait;
    private View viewBtnMore;
    private View viewBtnBack;
    private View viewBtnRecordMore;

    @UiThread
    public RepairCustomerDetailActivity_ViewBinding(final RepairCustomerDetailActivity target, View source) {
        this.target = target;

        View view;
        // This is a required lookup: if the id is missing from the source view, Utils fails and
        // names the quoted field and method. A layout without btn_more therefore fails here, not
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
        viewBtnMore = view;
        // Clicks go through ButterKnife's debouncing listener, which drops a repeat click that
        // arrives before the first is handled. They then reach the target's shared onViewClicked
        // with the clicked view, so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id iv_right supplies ivMoreIcon. findRequiredViewAsType checks both that the view
        // exists and that it is an ImageButton.
        target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivMoreIcon'", ImageButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tvLicensePlateNumber'", TextView.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_customer_vip_level, "field 'tvVipLevel'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvBuyCarDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_date, "field 'tvBuyCarDate'", TextView.class);
        target.tvInteriorColor = Utils.findRequiredViewAsType(source, R.id.tv_interior_color, "field 'tvInteriorColor'", TextView.class);
        target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvDrivingMileage = Utils.findRequiredViewAsType(source, R.id.tv_driving_mileage, "field 'tvDrivingMileage'", TextView.class);

        // The portrait is both a field and a click source, so it uses the two-step find-then-cast
        // path like btnMore instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivCustomerPortrait' and method 'onViewClicked'");
        target.ivCustomerPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivCustomerPortrait'", ImageView.class);
        viewPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rvAccessRecord = Utils.findRequiredViewAsType(source, R.id.rv_access_record, "field 'rvAccessRecord'", RecyclerView.class);
        target.rbVisitRecordList = Utils.findRequiredViewAsType(source, R.id.rb_visit_record_list, "field 'rbVisitRecordList'", RadioButton.class);
        target.rbRepairRecordList = Utils.findRequiredViewAsType(source, R.id.rb_repair_record_list, "field 'rbRepairRecordList'", RadioButton.class);
        target.rgRecord = Utils.findRequiredViewAsType(source, R.id.rg_record, "field 'rgRecord'", RadioGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rvRepairRecord = Utils.findRequiredViewAsType(source, R.id.rv_repair_record, "field 'rvRepairRecord'", RecyclerView.class);
        target.tvMsgNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_record, "field 'tvMsgNoRecord'", TextView.class);
        // Back and record-more bind only a method, so their views are found but never assigned to
        // the target. Back calls a separate handler that takes no view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBtnClicked();
            }
        });
        // Record-more shares onViewClicked with btnMore and the portrait, so that handler must
        // tell all three apart by id.
        view = Utils.findRequiredView(source, R.id.btn_record_more, "method 'onViewClicked'");
        viewBtnRecordMore = view;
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
        RepairCustomerDetailActivity target = this.target;
        // A second unbind throws. Clearing this.target before anything else is what marks the
        // bindings as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to the view hierarchy. Any of its
        // code that reads these fields after unbind sees null.
        target.btnMore = null;
        target.ivMoreIcon = null;
        target.tvName = null;
        target.tvJob = null;
        target.tvLicensePlateNumber = null;
        target.tvVipLevel = null;
        target.tvCarModel = null;
        target.tvBuyCarDate = null;
        target.tvInteriorColor = null;
        target.tvCarColor = null;
        target.ivSex = null;
        target.tvVin = null;
        target.tvDrivingMileage = null;
        target.ivCustomerPortrait = null;
        target.rvAccessRecord = null;
        target.rbVisitRecordList = null;
        target.rbRepairRecordList = null;
        target.rgRecord = null;
        target.scrollView = null;
        target.rvRepairRecord = null;
        target.tvMsgNoRecord = null;

        // Each anonymous listener holds the target, so listeners are detached before the stored
        // views are dropped; otherwise the view would keep the activity reachable.
        viewBtnMore.setOnClickListener(null);
        viewBtnMore = null;
        viewPortrait.setOnClickListener(null);
        viewPortrait = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnRecordMore.setOnClickListener(null);
        viewBtnRecordMore = null;
    }
}
