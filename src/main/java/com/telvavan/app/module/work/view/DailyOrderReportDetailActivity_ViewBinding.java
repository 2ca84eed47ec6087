/*
 * Binds the detail activity's text views, three recycler views and three linear layouts from a
 * source view onto the activity's fields. It also sends clicks on the right-hand title text and on
 * the back button to the activity's single onViewClicked(View) handler. The constructor does every
 * lookup, and unbind reverses it by nulling each field and detaching both listeners. unbind may
 * run only once: a second call finds target null and throws IllegalStateException.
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

public class DailyOrderReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it becomes null on unbind, which is how a
   * repeated unbind is detected.
   */
  private DailyOrderReportDetailActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners after the
   * activity's own fields are already null.
   */
  private View tvRightView;

  private View btnBackView;

  @UiThread
  public DailyOrderReportDetailActivity_ViewBinding(final DailyOrderReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every id bound below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is looked up once as a plain View so it can both be cast into tvRight and receive a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the clicked View, so onViewClicked has to tell tv_right and btn_back
        // apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvRevenueDate = Utils.findRequiredViewAsType(source, R.id.tv_revenue_date, "field 'tvRevenueDate'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderOfBelonging = Utils.findRequiredViewAsType(source, R.id.tv_order_of_belonging, "field 'tvOrderOfBelonging'", TextView.class);
    target.tvBusinessPerson = Utils.findRequiredViewAsType(source, R.id.tv_business_person, "field 'tvBusinessPerson'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer_brand, "field 'tvBrand'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'", TextView.class);
    target.tvVehicleColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_color, "field 'tvVehicleColor'", TextView.class);
    target.tvInsuranceUsed = Utils.findRequiredViewAsType(source, R.id.tv_insurance_used, "field 'tvInsuranceUsed'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    target.rvInsurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
    target.layoutInsurance = Utils.findRequiredViewAsType(source, R.id.layout_insurance, "field 'layoutInsurance'", LinearLayout.class);
    target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'layoutIncome'", LinearLayout.class);
    target.layoutCost = Utils.findRequiredViewAsType(source, R.id.layout_cost, "field 'layoutCost'", LinearLayout.class);
    // btn_back has no field on the activity; only its click handler is bound, so this view is
    // reachable only through btnBackView.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    DailyOrderReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above
    // instead of touching the activity again.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvOrderNumber = null;
    target.tvRevenueDate = null;
    target.tvCustomerName = null;
    target.tvOrderType = null;
    target.tvOrderOfBelonging = null;
    target.tvBusinessPerson = null;
    target.tvBrand = null;
    target.tvVehicleName = null;
    target.tvVehicleModel = null;
    target.tvVehicleColor = null;
    target.tvInsuranceUsed = null;
    target.tvInsuranceCompany = null;
    target.rvInsurance = null;
    target.rvIncome = null;
    target.rvCost = null;
    target.layoutInsurance = null;
    target.layoutIncome = null;
    target.layoutCost = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
