/*
 * Wires the views of a car sale contract detail screen into fields of the activity, attaches its
 * two click handlers, and clears all of it again on unbind. The constructor looks up each view by
 * id inside the given source view and writes it into a field of the target. A lookup throws when
 * an id is absent or, for typed lookups, when the view has another class, so the layout must
 * contain every listed id. The two clickable views are also kept in fields of this object so that
 * unbind can detach their listeners. unbind may run only once: a second call throws because the
 * target reference has already been cleared.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Live while target is non-null; construction binds everything at once and unbind releases
 * everything at once.
 */
public class CarSaleContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so null here means the bindings are
   * already cleared.
   */
  private CarSaleContractDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View viewBtnBack;

  /**
   * Kept only so unbind can remove the click listener from the right-hand title view.
   */
  private View viewTvRight;

  /**
   * Must run on the UI thread; the string passed to each lookup only names the field or methods in
   * the exception message when a view is missing.
   */
  @UiThread
  public CarSaleContractDetailActivity_ViewBinding(final CarSaleContractDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the two untyped lookups of clickable views below, which need a listener but no
    // typed field.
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
    // Typed lookups like these fail if the layout changes the view to a class that is not a
    // RadioButton or RadioGroup.
    target.rbContractBoutique = Utils.findRequiredViewAsType(source, R.id.rb_contract_boutique, "field 'rbContractBoutique'", RadioButton.class);
    target.rbOtherFee = Utils.findRequiredViewAsType(source, R.id.rb_other_fee, "field 'rbOtherFee'", RadioButton.class);
    target.rbInsurance = Utils.findRequiredViewAsType(source, R.id.rb_insurance, "field 'rbInsurance'", RadioButton.class);
    target.rgContractInfo = Utils.findRequiredViewAsType(source, R.id.rg_contract_info, "field 'rgContractInfo'", RadioGroup.class);
    target.tvDifferenceAmount = Utils.findRequiredViewAsType(source, R.id.tv_difference_amount, "field 'tvDifferenceAmount'", TextView.class);
    target.tvCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_amount, "field 'tvCarAmount'", TextView.class);
    // Field and id names differ here: tvAmountBoutiqueP reads tv_amount_contact_boutique_p and
    // tvAmountBoutiqueS reads tv_amount_contact_boutique, so a rename must keep this pairing.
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
    // Another name mismatch: tvAmountOtherS is bound to tv_amount_other, while tvAmountOtherP uses
    // the id with the _p suffix.
    target.tvAmountOtherS = Utils.findRequiredViewAsType(source, R.id.tv_amount_other, "field 'tvAmountOtherS'", TextView.class);
    target.tvAmountOtherP = Utils.findRequiredViewAsType(source, R.id.tv_amount_other_p, "field 'tvAmountOtherP'", TextView.class);
    target.tvAdditionalProvisions1 = Utils.findRequiredViewAsType(source, R.id.tv_additional_provisions_1, "field 'tvAdditionalProvisions1'", TextView.class);
    target.tvAdditionalProvisions2 = Utils.findRequiredViewAsType(source, R.id.tv_additional_provisions_2, "field 'tvAdditionalProvisions2'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // llTitleBar is bound to the id layout_title_bar, not an id that starts with ll_.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.rbContractBaseInfo = Utils.findRequiredViewAsType(source, R.id.rb_contract_base_info, "field 'rbContractBaseInfo'", RadioButton.class);
    target.rbContractProcess = Utils.findRequiredViewAsType(source, R.id.rb_contract_process, "field 'rbContractProcess'", RadioButton.class);
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.llContractBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_contract_base_info, "field 'llContractBaseInfo'", LinearLayout.class);
    target.llContractProcess = Utils.findRequiredViewAsType(source, R.id.ll_contract_process, "field 'llContractProcess'", LinearLayout.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvContractStatusProcess = Utils.findRequiredViewAsType(source, R.id.tv_contract_status_process, "field 'tvContractStatusProcess'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditDate = Utils.findRequiredViewAsType(source, R.id.tv_audit_date, "field 'tvAuditDate'", TextView.class);
    target.tvIsAssignment = Utils.findRequiredViewAsType(source, R.id.tv_is_assignment, "field 'tvIsAssignment'", TextView.class);
    target.tvAssignmentDate = Utils.findRequiredViewAsType(source, R.id.tv_assignment_date, "field 'tvAssignmentDate'", TextView.class);
    target.tvCarInvoice = Utils.findRequiredViewAsType(source, R.id.tv_car_invoice, "field 'tvCarInvoice'", TextView.class);
    target.tvCarInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_car_invoice_date, "field 'tvCarInvoiceDate'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvOutStockDate = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_date, "field 'tvOutStockDate'", TextView.class);
    target.tvMortgageStatus = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_status, "field 'tvMortgageStatus'", TextView.class);
    target.tvInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tv_insurance_status, "field 'tvInsuranceStatus'", TextView.class);
    target.tvPurchaseTaxStatus = Utils.findRequiredViewAsType(source, R.id.tv_purchase_tax_status, "field 'tvPurchaseTaxStatus'", TextView.class);
    target.tvLicensePlateHandle = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_handle, "field 'tvLicensePlateHandle'", TextView.class);
    target.tvBoutiqueInstallCount = Utils.findRequiredViewAsType(source, R.id.tv_boutique_install_count, "field 'tvBoutiqueInstallCount'", TextView.class);
    // The message names both handler methods because a single click on this view drives both of
    // them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack' and method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a fast double tap calls the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click runs onBack first and then onViewClicked with the same clicked view;
        // reordering these changes what onViewClicked observes.
        target.onBack();
        target.onViewClicked(v);
      }
    });
    // The right-hand title view only forwards to onViewClicked, which can tell it apart from the
    // back button by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation, or the fields and listeners below
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled before the clearing starts, while the clearing still
    // reaches the activity.
    CarSaleContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work means a repeated call fails at the check above instead of
    // running twice.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity holds no view references
    // after unbind; a binding added to the constructor needs a matching line in this list.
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
    target.rbContractBoutique = null;
    target.rbOtherFee = null;
    target.rbInsurance = null;
    target.rgContractInfo = null;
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
    target.scrollview = null;
    target.llTitleBar = null;
    target.rbContractBaseInfo = null;
    target.rbContractProcess = null;
    target.rgTop = null;
    target.llContractBaseInfo = null;
    target.llContractProcess = null;
    target.tvCreateDate = null;
    target.tvContractStatusProcess = null;
    target.tvAuditStatus = null;
    target.tvAuditDate = null;
    target.tvIsAssignment = null;
    target.tvAssignmentDate = null;
    target.tvCarInvoice = null;
    target.tvCarInvoiceDate = null;
    target.tvCarStatus = null;
    target.tvOutStockDate = null;
    target.tvMortgageStatus = null;
    target.tvInsuranceStatus = null;
    target.tvPurchaseTaxStatus = null;
    target.tvLicensePlateHandle = null;
    target.tvBoutiqueInstallCount = null;

    // Both fields are non-null here because the constructor always assigns them; listeners are
    // removed before the references are dropped.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
