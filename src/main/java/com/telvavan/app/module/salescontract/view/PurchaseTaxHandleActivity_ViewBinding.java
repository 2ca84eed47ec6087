/*
 * Binds PurchaseTaxHandleActivity's fields to views in its layout. Clicks on the submit text and
 * the back button each pass through a debounced listener to onViewClicked, which receives the
 * clicked view. unbind clears the fields and both listeners and can run only once.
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

public class PurchaseTaxHandleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, whose null check rejects a second call.
   */
  private PurchaseTaxHandleActivity target;

  private View submitClickView;

  private View backClickView;

  @UiThread
  public PurchaseTaxHandleActivity_ViewBinding(PurchaseTaxHandleActivity target, View source) {
    this.target = target;

    View view;
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // The submit view both fills a field and gets a click handler, so its lookup description names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.tv_right, "field 'btnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets the activity's single handler tell submit and back apart
        // by id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvCountPicture = Utils.findRequiredViewAsType(source, R.id.tv_count_picture, "field 'tvCountPicture'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.edtPurchaseTax = Utils.findRequiredViewAsType(source, R.id.edt_purchase_tax, "field 'edtPurchaseTax'", SwsEditTextView.class);
    // The back button has a handler but no field, so it needs no cast; the reference is kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseTaxHandleActivity target = this.target;
    // Clearing target before the fields means any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvVin = null;
    target.btnSubmit = null;
    target.tvCountPicture = null;
    target.rvPicture = null;
    target.edtPurchaseTax = null;

    // Both click views are detached so their listeners no longer keep the activity reachable.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
