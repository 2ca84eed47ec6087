/*
 * Connects the activity's annotated fields and click handlers to the views under a given root
 * view. The constructor looks up each id, fails when a required view is missing or has the wrong
 * type, assigns the fields, and attaches debouncing click listeners that forward to onAudit,
 * onShowInvalidReasonDialog and onBack. It keeps the target and the three clickable views so
 * unbind can null the fields and remove the listeners. unbind works only once.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class TodoRepairOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private TodoRepairOrderActivity target;

  /**
   * Kept only so unbind can remove the listener; the same applies to the two fields below.
   */
  private View btnAuditView;

  private View btnModifyReasonView;

  private View btnBackView;

  @UiThread
  public TodoRepairOrderActivity_ViewBinding(final TodoRepairOrderActivity target, View source) {
    this.target = target;

    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'tvAmountReceivable'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tvAmountPaid'", TextView.class);
    target.tvActivityPackage = Utils.findRequiredViewAsType(source, R.id.tv_activity_package, "field 'tvActivityPackage'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvAmountNoPay = Utils.findRequiredViewAsType(source, R.id.tv_amount_no_pay, "field 'tvAmountNoPay'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvRepairOrderType = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_type, "field 'tvRepairOrderType'", TextView.class);
    target.tvRepairOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_status, "field 'tvRepairOrderStatus'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvSettlementType = Utils.findRequiredViewAsType(source, R.id.tv_settlement_type, "field 'tvSettlementType'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvFactoryDate = Utils.findRequiredViewAsType(source, R.id.tv_factory_date, "field 'tvFactoryDate'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // btn_audit is both a field and a click target, so it is found once, cast to Button for the
    // field, and kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.btn_audit, "field 'btnAudit' and method 'onAudit'");
    target.btnAudit = Utils.castView(view, R.id.btn_audit, "field 'btnAudit'", Button.class);
    btnAuditView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap calls onAudit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnShowModifyReason' and method 'onShowInvalidReasonDialog'");
    target.btnShowModifyReason = Utils.castView(view, R.id.tv_right, "field 'btnShowModifyReason'", TextView.class);
    btnModifyReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowInvalidReasonDialog();
      }
    });
    // btn_back has no field in the activity, only the onBack handler, so it is looked up but never
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoRepairOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvAmountReceivable = null;
    target.tvAmountPaid = null;
    target.tvActivityPackage = null;
    target.tvCouponAmount = null;
    target.tvAmountNoPay = null;
    target.tvCustomerName = null;
    target.tvContactWay = null;
    target.tvCarNumber = null;
    target.tvCarInfo = null;
    target.tvRepairOrderType = null;
    target.tvRepairOrderStatus = null;
    target.tvBusinessType = null;
    target.tvSettlementType = null;
    target.tvUnit = null;
    target.tvSeller = null;
    target.tvFactoryDate = null;
    target.tvCompleteDate = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.btnAudit = null;
    target.btnShowModifyReason = null;

    btnAuditView.setOnClickListener(null);
    btnAuditView = null;
    btnModifyReasonView.setOnClickListener(null);
    btnModifyReasonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
