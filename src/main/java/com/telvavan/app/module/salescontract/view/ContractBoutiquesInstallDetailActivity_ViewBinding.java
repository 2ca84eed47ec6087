/*
 * Connects the install detail screen's fields and click handlers to views found in its inflated
 * layout. The constructor looks up each required view, assigns it to the screen's package-visible
 * fields, and attaches click listeners that call onBtnCompleteInstall and onViewClicked. unbind
 * reverses this by clearing the fields and detaching the listeners.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ContractBoutiquesInstallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ContractBoutiquesInstallDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the complete-install button.
   */
  private View viewCompleteInstall;

  private View viewBack;

  @UiThread
  public ContractBoutiquesInstallDetailActivity_ViewBinding(final ContractBoutiquesInstallDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here, not later.
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvSalesConsultant = Utils.findRequiredViewAsType(source, R.id.tv_sales_consultant, "field 'tvSalesConsultant'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.rvBoutiques = Utils.findRequiredViewAsType(source, R.id.rv_boutiques_list, "field 'rvBoutiques'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_install, "field 'btnCompleteInstall' and method 'onBtnCompleteInstall'");
    target.btnCompleteInstall = Utils.castView(view, R.id.btn_complete_install, "field 'btnCompleteInstall'", Button.class);
    viewCompleteInstall = view;
    // A debouncing listener drops a repeat tap that follows right after, so one quick double tap
    // does not run onBtnCompleteInstall twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCompleteInstall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractBoutiquesInstallDetailActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvSalesConsultant = null;
    target.tvVin = null;
    target.tvRemark = null;
    target.tvCarModel = null;
    target.rvBoutiques = null;
    target.btnCompleteInstall = null;

    // Detaching the listeners drops the anonymous listeners' hold on the screen.
    viewCompleteInstall.setOnClickListener(null);
    viewCompleteInstall = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
