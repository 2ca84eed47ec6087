/*
 * Connects the view's fields to its inflated children by id and routes taps on the two buttons to
 * their click methods. unbind clears the fields and listeners, and only one call is allowed.
 */
package com.telvavan.app.module.customerrelations.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class AccessAndTestDriveView_ViewBinding implements Unbinder {
  private AccessAndTestDriveView target;

  private View receptionButtonView;

  private View testDriveButtonView;

  @UiThread
  public AccessAndTestDriveView_ViewBinding(AccessAndTestDriveView target, View source) {
    this.target = target;

    // The description string is used in the error message when the id is not found in source.
    View view = Utils.findRequiredView(source, R.id.btn_sales_reception, "field 'btnSalesReception' and method 'onBtnSalesReceptionClicked'");
    target.btnSalesReception = Utils.castView(view, R.id.btn_sales_reception, "field 'btnSalesReception'", TextView.class);
    receptionButtonView = view;
    // A DebouncingOnClickListener filters rapid repeat taps, so a double tap reaches
    // onBtnSalesReceptionClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSalesReceptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_drive, "field 'btnTestDrive' and method 'onBtnTestDriveClicked'");
    target.btnTestDrive = Utils.castView(view, R.id.btn_test_drive, "field 'btnTestDrive'", TextView.class);
    testDriveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnTestDriveClicked();
      }
    });
    // Both duration texts must exist in the layout; a missing or wrongly typed view fails here
    // rather than at first use.
    target.tvReceptionDuration = Utils.findRequiredViewAsType(source, R.id.tv_sale_reception_duration, "field 'tvReceptionDuration'", TextView.class);
    target.tvTestDriveDuration = Utils.findRequiredViewAsType(source, R.id.tv_test_drive_duration, "field 'tvTestDriveDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessAndTestDriveView target = this.target;
    // target is nulled first, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSalesReception = null;
    target.btnTestDrive = null;
    target.tvReceptionDuration = null;
    target.tvTestDriveDuration = null;

    // Removing the listeners means the buttons no longer hold callbacks that reach the old target.
    receptionButtonView.setOnClickListener(null);
    receptionButtonView = null;
    testDriveButtonView.setOnClickListener(null);
    testDriveButtonView = null;
  }
}
