/*
 * Binds the back area, left button, title, fragment container and confirm button of
 * FinishTestDriveActivity to its fields by id. Clicks on the left and confirm buttons both go to
 * the activity's single onViewClicked(View), which tells them apart by id. The two clicked views
 * are kept so unbind can remove their listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FinishTestDriveActivity_ViewBinding implements Unbinder {
  private FinishTestDriveActivity target;

  private View leftButtonView;

  private View confirmButtonView;

  @UiThread
  public FinishTestDriveActivity_ViewBinding(final FinishTestDriveActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    View view;
    // The description names both the field and the method and is used in the exception text if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView checks the view found above against TextView instead of looking it up a second
    // time.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed, so the activity's switch on getId sees btn_left.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fragmentContains = Utils.findRequiredViewAsType(source, R.id.fragment_contains, "field 'fragmentContains'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishTestDriveActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.fragmentContains = null;
    target.btnConfirm = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the activity.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
