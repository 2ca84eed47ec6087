/*
 * Binds the policy info screen's eleven views into InsurancePolicyInfoActivity's fields and wires
 * only the back button, whose click calls the no-argument onViewClicked. Each lookup throws if the
 * view is missing under the source view or has another type. unbind clears the fields and removes
 * the back listener, and throws if called a second time.
 */
package com.telvavan.app.module.salescontract.view;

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

public class InsurancePolicyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private InsurancePolicyInfoActivity target;

  /**
   * Kept because the back button has no field on the target, so unbind needs this reference to
   * remove its listener.
   */
  private View backView;

  @UiThread
  public InsurancePolicyInfoActivity_ViewBinding(InsurancePolicyInfoActivity target, View source) {
    this.target = target;

    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    target.tvInsurancePolicyNo = Utils.findRequiredViewAsType(source, R.id.tv_insurance_policy_no, "field 'tvInsurancePolicyNo'", TextView.class);
    target.tvCommercialInsuranceNo = Utils.findRequiredViewAsType(source, R.id.tv_commercial_insurance_no, "field 'tvCommercialInsuranceNo'", TextView.class);
    target.tvInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_insurance_date, "field 'tvInsuranceDate'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.layoutPicture = Utils.findRequiredViewAsType(source, R.id.layout_picture, "field 'layoutPicture'", LinearLayout.class);
    target.rvInsurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
    target.tvCommercialInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tv_commercial_insurance_total, "field 'tvCommercialInsuranceTotal'", TextView.class);
    target.tvInsurancePolicyTotal = Utils.findRequiredViewAsType(source, R.id.tv_insurance_policy_total, "field 'tvInsurancePolicyTotal'", TextView.class);
    // The description mentions only the method, since this view is bound to a click handler and
    // not to a field.
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments and only
        // finishes the screen.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    InsurancePolicyInfoActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later in the activity must
    // not touch them.
    target.tvContractNo = null;
    target.tvVin = null;
    target.tvInsuranceCompany = null;
    target.tvInsurancePolicyNo = null;
    target.tvCommercialInsuranceNo = null;
    target.tvInsuranceDate = null;
    target.rvPicture = null;
    target.layoutPicture = null;
    target.rvInsurance = null;
    target.tvCommercialInsuranceTotal = null;
    target.tvInsurancePolicyTotal = null;

    // Detaching the listener stops a late click from calling finish on a released activity.
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
