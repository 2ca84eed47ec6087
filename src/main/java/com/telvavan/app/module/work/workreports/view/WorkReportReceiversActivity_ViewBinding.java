/*
 * Assigns WorkReportReceiversActivity's title and list views from the layout and routes
 * back-button taps to onViewClicked. unbind clears these fields and the button's listener.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class WorkReportReceiversActivity_ViewBinding implements Unbinder {
  private WorkReportReceiversActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnBack;

  @UiThread
  public WorkReportReceiversActivity_ViewBinding(final WorkReportReceiversActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvReceivers = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvReceivers'", RecyclerView.class);
    // Throws if the layout has no back button, and the message names the handler method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // The debouncing listener turns rapid repeated taps into one call.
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
    WorkReportReceiversActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvReceivers = null;

    // Removing the listener drops the button's reference to the activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
