/*
 * Binds the insurance handling screen's views into fields of InsuranceHandleActivity. It also
 * wires five clickable views to that activity's single onViewClicked(View) handler, and unbind
 * undoes all of it. The constructor looks up each view by id under the source view and casts it to
 * the field's type. A missing or wrongly typed view makes the lookup throw, and the error names
 * the quoted field or method. The clickable views are kept in private fields so unbind can detach
 * their listeners, and unbind may succeed only once per binder.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class InsuranceHandleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already released and makes
   * a second unbind throw.
   */
  private InsuranceHandleActivity target;

  /**
   * The clickable views are held here because the back button has no field on the target, and the
   * others could be cleared on the target before their listeners are removed.
   */
  private View insuranceCompanyView;
  private View startDateView;
  private View endDateView;
  private View submitView;
  private View backView;

  /**
   * Must run on the UI thread, since it touches views and installs listeners.
   */
  @UiThread
  public InsuranceHandleActivity_ViewBinding(InsuranceHandleActivity target, View source) {
    this.target = target;

    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both and a
    // failure message points at each use.
    View view = Utils.findRequiredView(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany' and method 'onViewClicked'");
    target.tvInsuranceCompany = Utils.castView(view, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    this.insuranceCompanyView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession. Every
    // listener here passes the clicked view, so onViewClicked must tell the five sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInsurancePolicyNo = Utils.findRequiredViewAsType(source,R.id.edt_insurance_policy_no, "field 'edtInsurancePolicyNo'", SwsEditTextView.class);
    target.edtCommercialInsuranceNo = Utils.findRequiredViewAsType(source,R.id.edt_commercial_insurance_no, "field 'edtCommercialInsuranceNo'", SwsEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_insurance_start_date, "field 'tvInsuranceStartDate' and method 'onViewClicked'");
    target.tvInsuranceStartDate = Utils.castView(view, R.id.tv_insurance_start_date, "field 'tvInsuranceStartDate'", TextView.class);
    this.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_end_date, "field 'tvInsuranceEndDate' and method 'onViewClicked'");
    target.tvInsuranceEndDate = Utils.castView(view, R.id.tv_insurance_end_date, "field 'tvInsuranceEndDate'", TextView.class);
    this.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtVehicleAndVesselTax = Utils.findRequiredViewAsType(source,R.id.edt_vehicle_and_vessel_tax, "field 'edtVehicleAndVesselTax'", SwsEditTextView.class);
    target.edtInsuranceCompulsory = Utils.findRequiredViewAsType(source,R.id.edt_insurance_compulsory, "field 'edtInsuranceCompulsory'", SwsEditTextView.class);
    target.tvCommercialInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tv_commercial_insurance_total, "field 'tvCommercialInsuranceTotal'", TextView.class);
    target.tvInsurancePolicyTotal = Utils.findRequiredViewAsType(source, R.id.tv_insurance_policy_total, "field 'tvInsurancePolicyTotal'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.rvInsurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
    // The submit button's layout id is tv_right while its field is btnSubmit; only the id has to
    // match the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.tv_right, "field 'btnSubmit'", TextView.class);
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPictureCount = Utils.findRequiredViewAsType(source, R.id.tv_count_picture, "field 'tvPictureCount'", TextView.class);
    // The back button is only a click target with no field, so backView is the sole reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // Copied to a local before clearing so the fields below can still be nulled after this.target
    // is reset.
    InsuranceHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding; any use of these
    // fields afterwards will throw.
    target.tvContractNo = null;
    target.tvVin = null;
    target.tvInsuranceCompany = null;
    target.edtInsurancePolicyNo = null;
    target.edtCommercialInsuranceNo = null;
    target.tvInsuranceStartDate = null;
    target.tvInsuranceEndDate = null;
    target.edtVehicleAndVesselTax = null;
    target.edtInsuranceCompulsory = null;
    target.tvCommercialInsuranceTotal = null;
    target.tvInsurancePolicyTotal = null;
    target.rvPicture = null;
    target.rvInsurance = null;
    target.btnSubmit = null;
    target.tvPictureCount = null;

    // Removing each listener stops later clicks from calling onViewClicked on a released activity,
    // because every listener captured the target.
    this.insuranceCompanyView.setOnClickListener(null);
    this.insuranceCompanyView = null;
    this.startDateView.setOnClickListener(null);
    this.startDateView = null;
    this.endDateView.setOnClickListener(null);
    this.endDateView = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
