/*
 * Connects the title bar's right button to toHistoryRecords, on top of the views the
 * CommonListActivity binding sets up, and detaches that listener again on unbind.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.module.common.view.CommonListActivity_ViewBinding;

public class TodoListActivity_ViewBinding extends CommonListActivity_ViewBinding {
  private TodoListActivity target;

  private View titleRightView;

  @UiThread
  public TodoListActivity_ViewBinding(final TodoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'toHistoryRecords'");
    titleRightView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so one
    // tap starts one history screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHistoryRecords();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; this class clears its own state before the parent unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;

    super.unbind();
  }
}
