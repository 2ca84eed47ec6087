/*
 * Connects RepairRecordDetailActivity to its inflated layout. The constructor looks up each view
 * by id, stores it in the activity's fields and hooks three buttons to the activity's
 * onViewClicked; unbind reverses all of it. The binding keeps its own references to the three
 * clickable views, so their listeners can still be removed after the activity's fields are
 * cleared. It may be unbound only once.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class RepairRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being populated. unbind sets it to null and uses that null as the sign that the
   * bindings were already cleared.
   */
  private RepairRecordDetailActivity target;

  /**
   * Kept apart from target.btnCusComplaint, like the back and score-details views below, so unbind
   * can still reach this view after the activity field is nulled.
   */
  private View viewCusComplaintDetails;

  private View viewBack;

  private View viewCusScoreDetails;

  @UiThread
  public RepairRecordDetailActivity_ViewBinding(final RepairRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvFactoryDate = Utils.findRequiredViewAsType(source, R.id.tv_factory_time, "field 'tvFactoryDate'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tv_time_of_manufacture, "field 'tvCompleteDate'", TextView.class);
    target.tvDrivingMileage = Utils.findRequiredViewAsType(source, R.id.tv_driving_mileage, "field 'tvDrivingMileage'", TextView.class);
    target.tvCusComplaint = Utils.findRequiredViewAsType(source, R.id.tv_cus_complaint, "field 'tvCusComplaint'", TextView.class);
    target.llCusComplaint = Utils.findRequiredViewAsType(source, R.id.ll_cus_complaint, "field 'llCusComplaint'", LinearLayout.class);
    // This button is both a field and a click target. It is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_cus_complaint_details, "field 'btnCusComplaint' and method 'onViewClicked'");
    target.btnCusComplaint = Utils.castView(view, R.id.btn_cus_complaint_details, "field 'btnCusComplaint'", TextView.class);
    viewCusComplaintDetails = view;
    // The debouncing listener drops a click that follows another too quickly. It passes the
    // clicked view on, so one onViewClicked method serves all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCusScore = Utils.findRequiredViewAsType(source, R.id.tv_cus_score, "field 'tvCusScore'", TextView.class);
    target.llCusScore = Utils.findRequiredViewAsType(source, R.id.ll_cus_score, "field 'llCusScore'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvReceptionCarRemark = Utils.findRequiredViewAsType(source, R.id.tv_reception_car_remark, "field 'tvReceptionCarRemark'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvAfterSalesConsultant = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_consultant, "field 'tvAfterSalesConsultant'", TextView.class);
    target.tvSettleType = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tvSettleType'", TextView.class);
    target.tvRepairOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_status, "field 'tvRepairOrderStatus'", TextView.class);
    target.tvSalesman = Utils.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvRepairStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_status, "field 'tvRepairStatus'", TextView.class);
    target.tvQualityInspectionResult = Utils.findRequiredViewAsType(source, R.id.tv_quality_inspection_result, "field 'tvQualityInspectionResult'", TextView.class);
    target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'tvAmountReceivable'", TextView.class);
    target.tvCompanyOfCompensate = Utils.findRequiredViewAsType(source, R.id.tv_company_of_compensate, "field 'tvCompanyOfCompensate'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
    // The back button has no field; only the reference needed for its listener is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cus_score_details, "method 'onViewClicked'");
    viewCusScoreDetails = view;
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
    // Reading target into a local and nulling the field first makes a second unbind call fail with
    // IllegalStateException instead of clearing twice.
    RepairRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvFactoryDate = null;
    target.tvCompleteDate = null;
    target.tvDrivingMileage = null;
    target.tvCusComplaint = null;
    target.llCusComplaint = null;
    target.btnCusComplaint = null;
    target.tvCusScore = null;
    target.llCusScore = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvReceptionCarRemark = null;
    target.tvBusinessType = null;
    target.tvAfterSalesConsultant = null;
    target.tvSettleType = null;
    target.tvRepairOrderStatus = null;
    target.tvSalesman = null;
    target.tvRepairStatus = null;
    target.tvQualityInspectionResult = null;
    target.tvAmountReceivable = null;
    target.tvCompanyOfCompensate = null;
    target.tvSenderName = null;
    target.tvSenderPhone = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewCusComplaintDetails.setOnClickListener(null);
    viewCusComplaintDetails = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCusScoreDetails.setOnClickListener(null);
    viewCusScoreDetails = null;
  }
}
