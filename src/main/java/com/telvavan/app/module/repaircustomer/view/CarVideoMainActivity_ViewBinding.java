/*
 * Connects CarVideoMainActivity's title field and its two click handlers to views in the source
 * view, looked up by id. It keeps the clickable views so that unbind can detach their listeners.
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

public class CarVideoMainActivity_ViewBinding implements Unbinder {
  private CarVideoMainActivity target;

  private View backView;

  private View startRecordView;

  @UiThread
  public CarVideoMainActivity_ViewBinding(final CarVideoMainActivity target, View source) {
    this.target = target;

    View view;
    // The title view is the only field bound; both buttons are bound only for their clicks.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // Back clicks go to onViewClicked with no argument, because that handler does not take the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_record, "method 'startRecordVideo'");
    startRecordView = view;
    // Record-button clicks call startRecordVideo. The debouncing listener drops clicks that come
    // too close together, which keeps a fast double tap from starting the recorder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecordVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarVideoMainActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBarTitle = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    startRecordView.setOnClickListener(null);
    startRecordView = null;
  }
}
