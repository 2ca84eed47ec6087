/*
 * Binds CustomerCommonVisitActivity's views by id and its click methods; unbind clears the fields and detaches the
 * listeners.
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

/**
 * Wires the common-visit page: five text fields are found by id, and the back button calls the
 * activity's no-argument onViewClicked.
 */
public class CustomerCommonVisitActivity_ViewBinding implements Unbinder {
  private CustomerCommonVisitActivity target;

  /**
   * Held only so unbind can detach the back button's listener, since the activity keeps no field
   * for this view.
   */
  private View btnBackView;

  @UiThread
  public CustomerCommonVisitActivity_ViewBinding(final CustomerCommonVisitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or the view has another type, so a layout change surfaces here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisitDuration = Utils.findRequiredViewAsType(source, R.id.tv_visit_duration, "field 'tvVisitDuration'", TextView.class);
    target.tvVisitContent = Utils.findRequiredViewAsType(source, R.id.tv_visit_content, "field 'tvVisitContent'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a fast
    // double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCommonVisitActivity target = this.target;
    // A second unbind call lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVisitDuration = null;
    target.tvVisitContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // captured through target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
