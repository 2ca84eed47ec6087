/*
 * Binds PurchaseTaxInfoActivity's fields to their views and sends back-button clicks, debounced,
 * to the no-argument onViewClicked. unbind nulls the fields and removes the listener, and it
 * throws if the bindings were already cleared.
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

public class PurchaseTaxInfoActivity_ViewBinding implements Unbinder {
  private PurchaseTaxInfoActivity target;

  private View backClickView;

  @UiThread
  public PurchaseTaxInfoActivity_ViewBinding(PurchaseTaxInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout or the view has another type.
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvPurchaseTax = Utils.findRequiredViewAsType(source, R.id.tv_purchase_tax, "field 'tvPurchaseTax'", TextView.class);
    target.layoutPicture = Utils.findRequiredViewAsType(source, R.id.layout_picture, "field 'layoutPicture'", LinearLayout.class);
    // The back button has a handler but no field, so it is looked up without a cast and kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseTaxInfoActivity target = this.target;
    // Clearing target first means any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvVin = null;
    target.rvPicture = null;
    target.tvPurchaseTax = null;
    target.layoutPicture = null;

    // Detaching the listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
