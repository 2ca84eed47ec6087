/*
 * Connects a ChattingRecordsForPicActivity to its layout. The constructor stores the title view
 * and the RecyclerView in the activity and wires the back button to the activity's onViewClicked,
 * which takes no arguments. unbind clears those references and the listener and throws if it is
 * called twice.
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

public class ChattingRecordsForPicActivity_ViewBinding implements Unbinder {
  private ChattingRecordsForPicActivity target;

  private View btnBackView;

  @UiThread
  public ChattingRecordsForPicActivity_ViewBinding(final ChattingRecordsForPicActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws at bind time, and the quoted field name appears in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Clicks arriving in quick succession are dropped by the debouncing listener, and the clicked
    // view is not passed on.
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
    ChattingRecordsForPicActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
