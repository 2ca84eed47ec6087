package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class TodoSaleContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TodoSaleContractActivity target;

  /**
   * Kept only so that unbind can remove the listeners; the activity's own fields are nulled
   * separately, and the back view has no activity field at all.
   */
  private View btnAuditView;
  private View btnShowInvalidReasonView;
  private View btnBackView;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception carrying the quoted
   * description when the id is missing from source or the view is not of the requested class, so a
   * layout change that drops or retypes one of these ids breaks construction here.
   */
  @UiThread
  public TodoSaleContractActivity_ViewBinding(TodoSaleContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'tvAmountReceivable'", TextView.class);
    target.tvAmountContract = Utils.findRequiredViewAsType(source, R.id.tv_amount_contract, "field 'tvAmountContract'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tvAmountPaid'", TextView.class);
    target.tvAmountNoPay = Utils.findRequiredViewAsType(source, R.id.tv_amount_no_pay, "field 'tvAmountNoPay'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    target.tvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tv_payment_way, "field 'tvPaymentWay'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvCarRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_retail_price, "field 'tvCarRetailPrice'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // The audit button needs both a field and a listener, so the view is found once as a plain
    // View and then cast for the field; the same reference gets the listener and is remembered in
    // btnAuditView.
    view = Utils.findRequiredView(source, R.id.btn_audit, "field 'btnAudit' and method 'onAudit'");
    target.btnAudit = Utils.castView(view, R.id.btn_audit, "field 'btnAudit'", Button.class);
    btnAuditView = view;
    // The anonymous listener captures the activity through the constructor parameter, so it keeps
    // the activity reachable until unbind clears it; DebouncingOnClickListener suppresses rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudit();
      }
    });
    // The three radio buttons and their RadioGroup are only stored here; this binding sets no
    // check-change listener on them.
    target.rbContractBoutique = Utils.findRequiredViewAsType(source, R.id.rb_contract_boutique, "field 'rbContractBoutique'", RadioButton.class);
    target.rbOtherFee = Utils.findRequiredViewAsType(source, R.id.rb_other_fee, "field 'rbOtherFee'", RadioButton.class);
    target.rbInsurance = Utils.findRequiredViewAsType(source, R.id.rb_insurance, "field 'rbInsurance'", RadioButton.class);
    target.radiobutton = Utils.findRequiredViewAsType(source, R.id.radiobutton, "field 'radiobutton'", RadioGroup.class);
    target.tvDifferenceAmount = Utils.findRequiredViewAsType(source, R.id.tv_difference_amount, "field 'tvDifferenceAmount'", TextView.class);
    target.tvCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_amount, "field 'tvCarAmount'", TextView.class);
    // Field and id names differ here: the P field maps to the id ending in _p and the S field to
    // the id without it, and the other amount pair below follows the same pattern.
    target.tvAmountBoutiqueP = Utils.findRequiredViewAsType(source, R.id.tv_amount_contact_boutique_p, "field 'tvAmountBoutiqueP'", TextView.class);
    target.tvAmountBoutiqueS = Utils.findRequiredViewAsType(source, R.id.tv_amount_contact_boutique, "field 'tvAmountBoutiqueS'", TextView.class);
    target.tvTypeVehicleVesselTax = Utils.findRequiredViewAsType(source, R.id.tv_type_vehicle_vessel_tax, "field 'tvTypeVehicleVesselTax'", TextView.class);
    target.tvAmountVehicleVesselTax = Utils.findRequiredViewAsType(source, R.id.tv_amount_vehicle_vessel_tax, "field 'tvAmountVehicleVesselTax'", TextView.class);
    target.tvTypeInsuranceCompulsory = Utils.findRequiredViewAsType(source, R.id.tv_type_insurance_compulsory, "field 'tvTypeInsuranceCompulsory'", TextView.class);
    target.tvAmountInsuranceCompulsory = Utils.findRequiredViewAsType(source, R.id.tv_amount_insurance_compulsory, "field 'tvAmountInsuranceCompulsory'", TextView.class);
    target.tvTypeCommerceinsurance = Utils.findRequiredViewAsType(source, R.id.tv_type_commerceinsurance, "field 'tvTypeCommerceinsurance'", TextView.class);
    target.tvAmountCommerceinsurance = Utils.findRequiredViewAsType(source, R.id.tv_amount_commerceinsurance, "field 'tvAmountCommerceinsurance'", TextView.class);
    target.tvTypeLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_type_license_plate, "field 'tvTypeLicensePlate'", TextView.class);
    target.tvAmountLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_amount_license_plate, "field 'tvAmountLicensePlate'", TextView.class);
    target.tvTypePurchaseTax = Utils.findRequiredViewAsType(source, R.id.tv_type_purchase_tax, "field 'tvTypePurchaseTax'", TextView.class);
    target.tvAmountPurchaseTax = Utils.findRequiredViewAsType(source, R.id.tv_amount_purchase_tax, "field 'tvAmountPurchaseTax'", TextView.class);
    target.tvTypeMortgageAmount = Utils.findRequiredViewAsType(source, R.id.tv_type_mortgage_amount, "field 'tvTypeMortgageAmount'", TextView.class);
    target.tvAmountMortgage = Utils.findRequiredViewAsType(source, R.id.tv_amount_mortgage, "field 'tvAmountMortgage'", TextView.class);
    target.tvTypeOtherAmount = Utils.findRequiredViewAsType(source, R.id.tv_type_other_amount, "field 'tvTypeOtherAmount'", TextView.class);
    target.tvAmountOtherS = Utils.findRequiredViewAsType(source, R.id.tv_amount_other, "field 'tvAmountOtherS'", TextView.class);
    target.tvAmountOtherP = Utils.findRequiredViewAsType(source, R.id.tv_amount_other_p, "field 'tvAmountOtherP'", TextView.class);
    target.tvAdditionalProvisions1 = Utils.findRequiredViewAsType(source, R.id.tv_additional_provisions_1, "field 'tvAdditionalProvisions1'", TextView.class);
    target.tvAdditionalProvisions2 = Utils.findRequiredViewAsType(source, R.id.tv_additional_provisions_2, "field 'tvAdditionalProvisions2'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The view with id tv_right is stored in the btnShowInvalidReason field as a TextView, and a
    // click on it opens the invalid reason dialog through the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnShowInvalidReason' and method 'onShowInvalidReasonDialog'");
    target.btnShowInvalidReason = Utils.castView(view, R.id.tv_right, "field 'btnShowInvalidReason'", TextView.class);
    btnShowInvalidReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowInvalidReasonDialog();
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // The back view is bound only to the onBack handler, so no activity field receives it and
    // btnBackView is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call throws instead of nulling the
   * fields twice. Because it is annotated CallSuper, any subclass override must call this.
   */
  @Override
  @CallSuper public void unbind() {
    TodoSaleContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds views of the
    // layout after unbinding.
    target.tvBarTitle = null;
    target.tvAmountReceivable = null;
    target.tvAmountContract = null;
    target.tvAmountPaid = null;
    target.tvAmountNoPay = null;
    target.tvCustomerName = null;
    target.tvContactWay = null;
    target.tvCarInfo = null;
    target.tvContractStatus = null;
    target.tvPaymentWay = null;
    target.tvCompleteDate = null;
    target.tvUnit = null;
    target.tvSeller = null;
    target.tvCarRetailPrice = null;
    target.tvVin = null;
    target.btnAudit = null;
    target.rbContractBoutique = null;
    target.rbOtherFee = null;
    target.rbInsurance = null;
    target.radiobutton = null;
    target.tvDifferenceAmount = null;
    target.tvCarAmount = null;
    target.tvAmountBoutiqueP = null;
    target.tvAmountBoutiqueS = null;
    target.tvTypeVehicleVesselTax = null;
    target.tvAmountVehicleVesselTax = null;
    target.tvTypeInsuranceCompulsory = null;
    target.tvAmountInsuranceCompulsory = null;
    target.tvTypeCommerceinsurance = null;
    target.tvAmountCommerceinsurance = null;
    target.tvTypeLicensePlate = null;
    target.tvAmountLicensePlate = null;
    target.tvTypePurchaseTax = null;
    target.tvAmountPurchaseTax = null;
    target.tvTypeMortgageAmount = null;
    target.tvAmountMortgage = null;
    target.tvTypeOtherAmount = null;
    target.tvAmountOtherS = null;
    target.tvAmountOtherP = null;
    target.tvAdditionalProvisions1 = null;
    target.tvAdditionalProvisions2 = null;
    target.tvRemark = null;
    target.btnShowInvalidReason = null;
    target.scrollview = null;
    target.llTitleBar = null;

    // Removing the listeners drops the anonymous classes that reference the activity, and the
    // stored views are then nulled as well. The constructor set these views, so this relies on it
    // having completed.
    btnAuditView.setOnClickListener(null);
    btnAuditView = null;
    btnShowInvalidReasonView.setOnClickListener(null);
    btnShowInvalidReasonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
