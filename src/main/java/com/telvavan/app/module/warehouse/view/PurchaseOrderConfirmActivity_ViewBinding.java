/*
 * Connects PurchaseOrderConfirmActivity's fields to the views of its layout and sends clicks on
 * two of those views to the activity's onViewClicked. The constructor looks up every view by id in
 * source and writes it into the target's fields. unbind later nulls those fields and detaches the
 * two click listeners. The two clickable views are also kept in this object's own fields, because
 * unbind needs them after the target reference has been dropped. Construction must finish before
 * the activity reads the fields, and unbind may run only once.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class PurchaseOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PurchaseOrderConfirmActivity target;

  /**
   * Kept only so that unbind can remove the listener from the tv_right view.
   */
  private View tvRightView;
  private View btnBackView;

  @UiThread
  public PurchaseOrderConfirmActivity_ViewBinding(PurchaseOrderConfirmActivity target,
      View source) {
    this.target = target;

    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    View view;
    // The view is fetched untyped first so the same instance can both be cast into tvRight and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.edt_purchase_quantity, "field 'edtPurchaseQuantity'", SwsEditTextView.class);
    target.tvBoutiquesName = Utils.findRequiredViewAsType(source, R.id.tv_boutiques_name, "field 'tvBoutiquesName'", TextView.class);
    target.tvBoutiquesBarCode = Utils.findRequiredViewAsType(source, R.id.tv_boutiques_bar_code, "field 'tvBoutiquesBarCode'", TextView.class);
    target.tvBoutiquesNumber = Utils.findRequiredViewAsType(source, R.id.tv_boutiques_number, "field 'tvBoutiquesNumber'", TextView.class);
    target.tvWarehouseBelong = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_belong, "field 'tvWarehouseBelong'", TextView.class);
    target.tvPositionNumber = Utils.findRequiredViewAsType(source, R.id.tv_position_number, "field 'tvPositionNumber'", TextView.class);
    target.tvApplicableCar = Utils.findRequiredViewAsType(source, R.id.tv_applicable_car, "field 'tvApplicableCar'", TextView.class);
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tvUnits'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.titleBoutiquesName = Utils.findRequiredViewAsType(source, R.id.title_boutiques_name, "field 'titleBoutiquesName'", TextView.class);
    target.titleBoutiquesCode = Utils.findRequiredViewAsType(source, R.id.title_boutiques_code, "field 'titleBoutiquesCode'", TextView.class);
    target.titleBoutiquesNumber = Utils.findRequiredViewAsType(source, R.id.title_boutiques_number, "field 'titleBoutiquesNumber'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.titleKind = Utils.findRequiredViewAsType(source, R.id.title_kind, "field 'titleKind'", TextView.class);
    // btn_back has no field in the activity and is looked up only to attach the listener. Both it
    // and tv_right reach the same onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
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
    PurchaseOrderConfirmActivity target = this.target;
    // Copying to a local and nulling the field first makes a second unbind call fail here instead
    // of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.tvRight = null;
    target.edtPurchaseQuantity = null;
    target.tvBoutiquesName = null;
    target.tvBoutiquesBarCode = null;
    target.tvBoutiquesNumber = null;
    target.tvWarehouseBelong = null;
    target.tvPositionNumber = null;
    target.tvApplicableCar = null;
    target.tvUnits = null;
    target.tvSpecification = null;
    target.titleBoutiquesName = null;
    target.titleBoutiquesCode = null;
    target.titleBoutiquesNumber = null;
    target.tvKind = null;
    target.titleKind = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they reach
    // through target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
