/*
 * Connects LoansHandleActivity's form fields to views in the source hierarchy. Clicks on the
 * submit text, the organization field, the approval date field and the back button all go to one
 * onViewClicked(View). Each clickable view is found once and cast for its field. It is then kept
 * in a field of its own so unbind can remove its listener. unbind clears the target first, then
 * every field and listener, and a second call throws. Every listener is ButterKnife's debouncing
 * one, which drops quick repeat taps.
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

public class LoansHandleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as cleared.
   */
  private LoansHandleActivity target;

  /**
   * The four fields of clickable views exist only so unbind can remove their listeners.
   */
  private View submitView;

  private View financingOrgView;

  private View approvalDateView;

  private View backView;

  @UiThread
  public LoansHandleActivity_ViewBinding(final LoansHandleActivity target, View source) {
    this.target = target;

    View view;
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvMortgageAmount = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_amount, "field 'tvMortgageAmount'", TextView.class);
    // The same view backs btnSubmit and a click route, so the description names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.tv_right, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // Every listener passes the view to one shared method, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The organization text is both shown and clicked, so it gets a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_financing_org, "field 'tvFinancingOrg' and method 'onViewClicked'");
    target.tvFinancingOrg = Utils.castView(view, R.id.tv_financing_org, "field 'tvFinancingOrg'", TextView.class);
    financingOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date text is filled by the date dialog and also opens it when tapped.
    view = Utils.findRequiredView(source, R.id.tv_approval_date, "field 'tvApprovalDate' and method 'onViewClicked'");
    target.tvApprovalDate = Utils.castView(view, R.id.tv_approval_date, "field 'tvApprovalDate'", TextView.class);
    approvalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtApprovalAmount = Utils.findRequiredViewAsType(source, R.id.edt_approval_amount, "field 'edtApprovalAmount'", SwsEditTextView.class);
    target.edtMortgagePeriods = Utils.findRequiredViewAsType(source, R.id.edt_mortgage_periods, "field 'edtMortgagePeriods'", SwsEditTextView.class);
    target.tvCountPicture = Utils.findRequiredViewAsType(source, R.id.tv_count_picture, "field 'tvCountPicture'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    // The back button is clicked but never read, so it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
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
    LoansHandleActivity target = this.target;
    // A repeated unbind throws instead of running on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvMortgageAmount = null;
    target.btnSubmit = null;
    target.tvFinancingOrg = null;
    target.tvApprovalDate = null;
    target.edtApprovalAmount = null;
    target.edtMortgagePeriods = null;
    target.tvCountPicture = null;
    target.rvPicture = null;

    // Listeners are removed before the fields are cleared, while the views are still held.
    submitView.setOnClickListener(null);
    submitView = null;
    financingOrgView.setOnClickListener(null);
    financingOrgView = null;
    approvalDateView.setOnClickListener(null);
    approvalDateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
