/*
 * Wires a LoansInfoActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. It also attaches a debounced click listener
 * to the back button, which calls the activity's no-argument onViewClicked. unbind reverses this
 * once by clearing the fields and the listener, and a second call throws.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class LoansInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks the bindings as cleared.
   */
  private LoansInfoActivity target;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View backClickView;

  @UiThread
  public LoansInfoActivity_ViewBinding(LoansInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Each lookup below fails the same way if the view is absent or is not of the requested type.
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvMortgageAmount = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_amount, "field 'tvMortgageAmount'", TextView.class);
    target.tvFinancingInstitution = Utils.findRequiredViewAsType(source, R.id.tv_financing_institution, "field 'tvFinancingInstitution'", TextView.class);
    target.tvApprovalDate = Utils.findRequiredViewAsType(source, R.id.tv_approval_date, "field 'tvApprovalDate'", TextView.class);
    target.tvApprovalAmount = Utils.findRequiredViewAsType(source, R.id.tv_approval_amount, "field 'tvApprovalAmount'", TextView.class);
    target.tvMortgagePeriods = Utils.findRequiredViewAsType(source, R.id.tv_mortgage_periods, "field 'tvMortgagePeriods'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.layoutPicture = Utils.findRequiredViewAsType(source, R.id.layout_picture, "field 'layoutPicture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field makes a repeated unbind fail on the check rather
    // than null the fields a second time.
    LoansInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvContractNo = null;
    target.tvMortgageAmount = null;
    target.tvFinancingInstitution = null;
    target.tvApprovalDate = null;
    target.tvApprovalAmount = null;
    target.tvMortgagePeriods = null;
    target.rvPicture = null;
    target.layoutPicture = null;

    // Removing the listener stops the back button from keeping the anonymous listener, and through
    // it the captured activity, reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
