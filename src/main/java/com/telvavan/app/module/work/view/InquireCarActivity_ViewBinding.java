/*
 * Connects InquireCarActivity's views and click handlers through ButterKnife. Views are found by
 * id in the source and assigned to the activity's fields. The query, back and call buttons get
 * debouncing click listeners that forward to onViewClicked or makeACall. The three clickable views
 * are kept here so unbind can detach their listeners as well as null the activity's fields. unbind
 * may run only once.
 */
package com.telvavan.app.module.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;

public class InquireCarActivity_ViewBinding implements Unbinder {
  private InquireCarActivity target;

  /**
   * Kept only so unbind can remove the listeners; the back and call buttons have no field in the
   * activity.
   */
  private View btnQueryView;

  private View btnBackView;

  private View btnMakeCallView;

  @UiThread
  public InquireCarActivity_ViewBinding(final InquireCarActivity target, View source) {
    this.target = target;

    View view;
    target.edtNumberPlate = Utils.findRequiredViewAsType(source, R.id.edt_number_plate, "field 'edtNumberPlate'", ClearEditText.class);
    // The query button is both a field and a click target, so it is found as a plain View, cast
    // for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    target.tvRepairRecently = Utils.findRequiredViewAsType(source, R.id.tv_repair_recently, "field 'tvRepairRecently'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    // Back and call exist only as click targets, so they are required but are never cast or stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_a_call, "method 'makeACall'");
    btnMakeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makeACall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquireCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNumberPlate = null;
    target.btnQuery = null;
    target.tvCustomerName = null;
    target.tvInsuranceCompany = null;
    target.tvRepairRecently = null;
    target.tvUnit = null;
    target.layoutResult = null;
    target.tvNoResult = null;

    // Removing the listeners drops the references they hold to the activity through target.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMakeCallView.setOnClickListener(null);
    btnMakeCallView = null;
  }
}
