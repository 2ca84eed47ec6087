/*
 * Connects a ChattingRecordsByDateActivity to its layout. The constructor stores the title view
 * and the two RecyclerViews in the activity's fields and sends back-button clicks to onViewClicked
 * with the clicked view. unbind clears those fields and the listener, and a second call throws.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class ChattingRecordsByDateActivity_ViewBinding implements Unbinder {
  private ChattingRecordsByDateActivity target;

  private View btnBackView;

  @UiThread
  public ChattingRecordsByDateActivity_ViewBinding(final ChattingRecordsByDateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or not of the given type, and the quoted field name
    // goes into the error message.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards to
    // onViewClicked.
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
    ChattingRecordsByDateActivity target = this.target;
    // target doubles as the bound flag: it is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;
    target.rvWeek = null;
    target.rvDate = null;

    // Removing the listener first keeps the button from holding the activity once it is unbound.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
