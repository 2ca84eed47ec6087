/*
 * Binds the title text of FinishTestDriveSuccessActivity and routes clicks on the back view to
 * onViewClicked, which posts the finish event; unbind clears both.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class FinishTestDriveSuccessActivity_ViewBinding implements Unbinder {
  private FinishTestDriveSuccessActivity target;

  private View backButtonView;

  @UiThread
  public FinishTestDriveSuccessActivity_ViewBinding(final FinishTestDriveSuccessActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The back view gets no field; it is looked up only to attach the listener, and kept in
    // backButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishTestDriveSuccessActivity target = this.target;
    // Calling unbind after it has already run throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
