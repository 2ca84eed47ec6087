/*
 * Binds the contract detail screen's views to fields of the target activity and attaches click
 * listeners to three of them, all routed to the single onViewClicked(View) handler. The
 * constructor runs on the UI thread once the layout is in source. Each lookup is required, so a
 * missing id or a wrong view type aborts the bind. The target and the three clickable views are
 * held so that unbind can null every bound field and detach the listeners, and unbind refuses to
 * run twice.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ContractDetailActivity target;

  /**
   * Each clickable view is kept so that its listener can be removed in unbind.
   */
  private View btnBackView;
  private View btnDetailView;
  private View btnHandleView;

  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped, cast into their field, remembered, and then given a
    // listener. The cast fails if the view type does not match the field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // The clicked view is passed through so that onViewClicked can switch on its id.
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.tv_right, "field 'btnDetail'", TextView.class);
    btnDetailView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvContractStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    // The tv_insurance_status id feeds tvHandleStatus, which the activity uses for the status of
    // every data type, not only insurance.
    target.tvHandleStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_insurance_status, "field 'tvHandleStatus'", TextView.class);
    target.tvCompleteDate =
        Utils.findRequiredViewAsType(source, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvCustomerName =
        Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvContactInfo =
        Utils.findRequiredViewAsType(source, R.id.tv_contact_info, "field 'tvContactInfo'", TextView.class);
    target.tvCustomerAddr =
        Utils.findRequiredViewAsType(source, R.id.tv_customer_addr, "field 'tvCustomerAddr'", TextView.class);
    target.tvNumberPlate =
        Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tvNumberPlate'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    // btn_handle is the third clickable view and shares the same handler as the back and detail
    // views.
    view = Utils.findRequiredView(source, R.id.btn_handle, "field 'btnHandle' and method 'onViewClicked'");
    target.btnHandle = Utils.castView(view, R.id.btn_handle, "field 'btnHandle'", Button.class);
    btnHandleView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.titleTypeStatus =
        Utils.findRequiredViewAsType(source, R.id.title_type_status, "field 'titleTypeStatus'", TextView.class);
    target.llNumberPlate =
        Utils.findRequiredViewAsType(source, R.id.ll_number_plate, "field 'llNumberPlate'", LinearLayout.class);
    target.tvPurchaseTaxStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_purchase_tax_status, "field 'tvPurchaseTaxStatus'", TextView.class);
    target.tvMortgageAmounts =
        Utils.findRequiredViewAsType(source, R.id.tv_mortgage_amount, "field 'tvMortgageAmounts'", TextView.class);
    target.llPurchaseTaxStatus =
        Utils.findRequiredViewAsType(source, R.id.ll_purchase_tax_status, "field 'llPurchaseTaxStatus'", LinearLayout.class);
    target.llMortgageAmounts =
        Utils.findRequiredViewAsType(source, R.id.ll_mortgage_amount, "field 'llMortgageAmounts'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailActivity target = this.target;
    // Reading target into a local before nulling the field lets the clears below run, while a
    // second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to the constructor
    // needs a matching line.
    target.btnBack = null;
    target.btnDetail = null;
    target.tvNo = null;
    target.tvContractStatus = null;
    target.tvHandleStatus = null;
    target.tvCompleteDate = null;
    target.tvUnit = null;
    target.tvSeller = null;
    target.tvCustomerName = null;
    target.tvIdNumber = null;
    target.tvContactInfo = null;
    target.tvCustomerAddr = null;
    target.tvNumberPlate = null;
    target.tvVin = null;
    target.tvCarModel = null;
    target.btnHandle = null;
    target.titleTypeStatus = null;
    target.llNumberPlate = null;
    target.tvPurchaseTaxStatus = null;
    target.tvMortgageAmounts = null;
    target.llPurchaseTaxStatus = null;
    target.llMortgageAmounts = null;
    target.tvRemark = null;

    // Listeners capture the target, so they are detached before the view references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnHandleView.setOnClickListener(null);
    btnHandleView = null;
  }
}
