/*
 * Connects a RepairOrderDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching field of the target, and attaches click listeners to the back,
 * dispatching and more buttons, all of which call the target's onViewClicked. The button views are
 * also kept here so unbind can detach their listeners later. unbind must run at most once; it
 * clears the target's view fields and the listeners, so the views no longer reach the activity.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Binds the activity's views and forwards the three button clicks to onViewClicked. The ids must
 * exist in the layout.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell a first call from a repeated
   * one.
   */
  private RepairOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View viewBack;

  private View viewDispatching;

  private View viewMore;

  @UiThread
  public RepairOrderDetailActivity_ViewBinding(final RepairOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the view is missing or of
    // another type, so a layout change shows up at bind time rather than later.
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.tvSenderForCar = Utils.findRequiredViewAsType(source, R.id.tvSenderForCar, "field 'tvSenderForCar'", TextView.class);
    target.tvSAName = Utils.findRequiredViewAsType(source, R.id.tvSAName, "field 'tvSAName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvFactoryDate = Utils.findRequiredViewAsType(source, R.id.tv_factory_date, "field 'tvFactoryDate'", TextView.class);
    target.tvPredictDate = Utils.findRequiredViewAsType(source, R.id.tv_predict_date, "field 'tvPredictDate'", TextView.class);
    target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'tvAmountReceivable'", TextView.class);
    target.tvNoPayReceivable = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_receivable, "field 'tvNoPayReceivable'", TextView.class);
    target.tvSettleType = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tvSettleType'", TextView.class);
    target.tvRepairOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_status, "field 'tvRepairOrderStatus'", TextView.class);
    target.tvRepairStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_status, "field 'tvRepairStatus'", TextView.class);
    target.tvQualityInspectionResult = Utils.findRequiredViewAsType(source, R.id.tv_quality_inspection_result, "field 'tvQualityInspectionResult'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llDispatching = Utils.findRequiredViewAsType(source, R.id.ll_dispatching, "field 'llDispatching'", LinearLayout.class);
    // rootView is taken as a plain View with no type check.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores a tap while an earlier debounced tap is still being handled,
    // so a double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same view serves as both the btnDispatching field and a click target; castView checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_dispatching, "field 'btnDispatching' and method 'onViewClicked'");
    target.btnDispatching = Utils.castView(view, R.id.btn_dispatching, "field 'btnDispatching'", Button.class);
    viewDispatching = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewMore = view;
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
    // Read into a local first so the field can be cleared before the views are released.
    RepairOrderDetailActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.tvPlateNumber = null;
    target.tvVipLevel = null;
    target.tvMileage = null;
    target.tvTimeLeft = null;
    target.tvSenderForCar = null;
    target.tvSAName = null;
    target.ivAvatar = null;
    target.ivGender = null;
    target.tvName = null;
    target.tvVin = null;
    target.tvFactoryDate = null;
    target.tvPredictDate = null;
    target.tvAmountReceivable = null;
    target.tvNoPayReceivable = null;
    target.tvSettleType = null;
    target.tvRepairOrderStatus = null;
    target.tvRepairStatus = null;
    target.tvQualityInspectionResult = null;
    target.btnDispatching = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.llDispatching = null;
    target.rootView = null;
    target.tvBarTitle = null;

    // Removing each listener drops the anonymous classes, which hold the target, from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDispatching.setOnClickListener(null);
    viewDispatching = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
