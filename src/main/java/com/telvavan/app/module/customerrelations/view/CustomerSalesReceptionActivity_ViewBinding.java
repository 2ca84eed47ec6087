/*
 * Connects CustomerSalesReceptionActivity to its inflated layout. The constructor looks up each
 * required view, stores it in the activity's fields, and routes clicks on the complaint, back and
 * score buttons to onViewClicked. It also keeps the clickable views so that unbind can detach
 * their listeners and clear every field it set. unbind can run only once.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * 客户 - 客户详情 - 客户销售接待记录
 */
public class CustomerSalesReceptionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private CustomerSalesReceptionActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewComplaintDetails;
    private View viewScoreDetails;

    @UiThread
    public CustomerSalesReceptionActivity_ViewBinding(final CustomerSalesReceptionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted text only goes into that error message.
        target.tvReceptionDuration = Utils.findRequiredViewAsType(source, R.id.tv_reception_duration, "field 'tvReceptionDuration'", TextView.class);
        target.tvNumberToStore = Utils.findRequiredViewAsType(source, R.id.tv_number_to_store, "field 'tvNumberToStore'", TextView.class);
        target.tvIsTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_is_test_drive, "field 'tvIsTestDrive'", TextView.class);
        target.tvCommoditySatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_commodity_satisfaction, "field 'tvCommoditySatisfaction'", TextView.class);
        target.tvReceptionRecord = Utils.findRequiredViewAsType(source, R.id.tv_reception_record, "field 'tvReceptionRecord'", TextView.class);
        target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_come_store_type, "field 'tvStoreType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvCusComplaint = Utils.findRequiredViewAsType(source, R.id.tv_cus_complaint, "field 'tvCusComplaint'", TextView.class);
        // The complaint button is found once and used both as the btnCusComplaint field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.btn_cus_complaint_details, "field 'btnCusComplaint' and method 'onViewClicked'");
        target.btnCusComplaint = Utils.castView(view, R.id.btn_cus_complaint_details, "field 'btnCusComplaint'", TextView.class);
        viewComplaintDetails = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the reset it
        // posts after a click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCusComplaint = Utils.findRequiredViewAsType(source, R.id.rl_cus_complaint, "field 'rlCusComplaint'", RelativeLayout.class);
        target.tvCusScore = Utils.findRequiredViewAsType(source, R.id.tv_cus_score, "field 'tvCusScore'", TextView.class);
        target.rlCusScore = Utils.findRequiredViewAsType(source, R.id.rl_cus_score, "field 'rlCusScore'", RelativeLayout.class);
        // Back and score details have no field; only their listeners are set, and the views are
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cus_score_details, "method 'onViewClicked'");
        viewScoreDetails = view;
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
        CustomerSalesReceptionActivity target = this.target;
        // A second unbind throws rather than clearing views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views of a released layout.
        target.tvReceptionDuration = null;
        target.tvNumberToStore = null;
        target.tvIsTestDrive = null;
        target.tvCommoditySatisfaction = null;
        target.tvReceptionRecord = null;
        target.tvStoreType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCusComplaint = null;
        target.btnCusComplaint = null;
        target.rlCusComplaint = null;
        target.tvCusScore = null;
        target.rlCusScore = null;

        // Removing the listeners drops the anonymous listener objects, which each reference the
        // activity.
        viewComplaintDetails.setOnClickListener(null);
        viewComplaintDetails = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewScoreDetails.setOnClickListener(null);
        viewScoreDetails = null;
    }
}
