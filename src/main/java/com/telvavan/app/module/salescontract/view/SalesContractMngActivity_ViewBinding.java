/*
 * Connects SalesContractMngActivity to its layout. The constructor looks up each required view,
 * assigns the seven menu entries to the activity's fields as RelativeLayouts, and attaches
 * debouncing click listeners that call the activity's handlers. The four handling entries all go
 * to onViewClicked, and the back button gets a listener but no field. unbind reverses this once:
 * it nulls the activity's fields, then detaches and forgets each view's listener, and a second
 * call throws.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class SalesContractMngActivity_ViewBinding implements Unbinder {
  private SalesContractMngActivity target;

  /**
   * Each listened view is kept here so that unbind can detach its listener even after the
   * activity's field has been nulled.
   */
  private View viewItemInsuranceHandle;

  private View viewItemMortgageLoans;

  private View viewItemLicensePlate;

  private View viewItemPurchaseTax;

  private View viewItemContractBoutiquesInstall;

  private View viewItemContractCarDistribution;

  private View viewItemSalesContractMng;

  private View viewBtnBack;

  @UiThread
  public SalesContractMngActivity_ViewBinding(final SalesContractMngActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the id is
    // missing. castView likewise fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.item_insurance_handle, "field 'itemInsuranceHandle' and method 'onViewClicked'");
    target.itemInsuranceHandle = Utils.castView(view, R.id.item_insurance_handle, "field 'itemInsuranceHandle'", RelativeLayout.class);
    viewItemInsuranceHandle = view;
    // The debouncing listener ignores repeat taps until it re-enables itself, so a quick double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on the view id to choose the list kind and title.
        target.onViewClicked(v);
      }
    });
    // Routed like insurance: onViewClicked tells these four entries apart only by their id.
    view = Utils.findRequiredView(source, R.id.item_mortgage_loans, "field 'itemMortgageLoans' and method 'onViewClicked'");
    target.itemMortgageLoans = Utils.castView(view, R.id.item_mortgage_loans, "field 'itemMortgageLoans'", RelativeLayout.class);
    viewItemMortgageLoans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_license_plate, "field 'itemLicensePlate' and method 'onViewClicked'");
    target.itemLicensePlate = Utils.castView(view, R.id.item_license_plate, "field 'itemLicensePlate'", RelativeLayout.class);
    viewItemLicensePlate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_purchase_tax, "field 'itemPurchaseTax' and method 'onViewClicked'");
    target.itemPurchaseTax = Utils.castView(view, R.id.item_purchase_tax, "field 'itemPurchaseTax'", RelativeLayout.class);
    viewItemPurchaseTax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Entries with their own handler call it without the view.
    view = Utils.findRequiredView(source, R.id.item_contract_boutiques_install, "field 'itemContractBoutiquesInstall' and method 'onContractBoutiquesInstall'");
    target.itemContractBoutiquesInstall = Utils.castView(view, R.id.item_contract_boutiques_install, "field 'itemContractBoutiquesInstall'", RelativeLayout.class);
    viewItemContractBoutiquesInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContractBoutiquesInstall();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_contract_car_distribution, "field 'itemContractCarDistribution' and method 'onContractCarDistribution'");
    target.itemContractCarDistribution = Utils.castView(view, R.id.item_contract_car_distribution, "field 'itemContractCarDistribution'", RelativeLayout.class);
    viewItemContractCarDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContractCarDistribution();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sales_contract_mng, "field 'itemSalesContractMng' and method 'onCarSaleContractMng'");
    target.itemSalesContractMng = Utils.castView(view, R.id.item_sales_contract_mng, "field 'itemSalesContractMng'", RelativeLayout.class);
    viewItemSalesContractMng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarSaleContractMng();
      }
    });
    // The back button is only listened to; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onFinish'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared, and clearing it first makes a second unbind throw.
    SalesContractMngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the entry rows, so they are not kept after unbind.
    target.itemInsuranceHandle = null;
    target.itemMortgageLoans = null;
    target.itemLicensePlate = null;
    target.itemPurchaseTax = null;
    target.itemContractBoutiquesInstall = null;
    target.itemContractCarDistribution = null;
    target.itemSalesContractMng = null;

    // Detaches each listener so the views no longer call into the activity, then forgets the view.
    viewItemInsuranceHandle.setOnClickListener(null);
    viewItemInsuranceHandle = null;
    viewItemMortgageLoans.setOnClickListener(null);
    viewItemMortgageLoans = null;
    viewItemLicensePlate.setOnClickListener(null);
    viewItemLicensePlate = null;
    viewItemPurchaseTax.setOnClickListener(null);
    viewItemPurchaseTax = null;
    viewItemContractBoutiquesInstall.setOnClickListener(null);
    viewItemContractBoutiquesInstall = null;
    viewItemContractCarDistribution.setOnClickListener(null);
    viewItemContractCarDistribution = null;
    viewItemSalesContractMng.setOnClickListener(null);
    viewItemSalesContractMng = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
