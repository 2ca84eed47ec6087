/*
 * Populates RepairVisitedRecordDetailActivity's five text fields from the layout and wires the
 * back button to onViewClicked. unbind undoes both and must not be called twice.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class RepairVisitedRecordDetailActivity_ViewBinding implements Unbinder {
  private RepairVisitedRecordDetailActivity target;

  private View viewBack;

  @UiThread
  public RepairVisitedRecordDetailActivity_ViewBinding(final RepairVisitedRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisitDuration = Utils.findRequiredViewAsType(source, R.id.tv_visit_duration, "field 'tvVisitDuration'", TextView.class);
    target.tvVisitContent = Utils.findRequiredViewAsType(source, R.id.tv_visit_content, "field 'tvVisitContent'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // The back view has no activity field, so this reference is the only way unbind can remove its
    // listener.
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
    RepairVisitedRecordDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVisitDuration = null;
    target.tvVisitContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
