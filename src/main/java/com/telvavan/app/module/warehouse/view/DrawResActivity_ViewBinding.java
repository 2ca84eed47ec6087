/*
 * Connects four DrawResActivity views to their fields and routes taps on btn_draw_res and btn_back
 * to onViewClicked through debouncing listeners. unbind clears the fields and detaches both
 * listeners, and it may be called only once.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class DrawResActivity_ViewBinding implements Unbinder {
  private DrawResActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners after the target fields
   * are nulled.
   */
  private View btnDrawResView;

  private View btnBackView;

  @UiThread
  public DrawResActivity_ViewBinding(DrawResActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_draw_res, "field 'btnDrawRes' and method 'onViewClicked'");
    target.btnDrawRes = Utils.castView(view, R.id.btn_draw_res, "field 'btnDrawRes'", Button.class);
    btnDrawResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    // btn_back has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawResActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvBarTitle = null;
    target.btnDrawRes = null;
    target.tvContentTitle = null;

    // Removing the listeners releases their captured reference to the activity.
    btnDrawResView.setOnClickListener(null);
    btnDrawResView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
