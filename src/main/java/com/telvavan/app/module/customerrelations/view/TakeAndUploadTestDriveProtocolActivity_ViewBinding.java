/*
 * Binds TakeAndUploadTestDriveProtocolActivity's views by id and its click methods; unbind clears the fields and detaches the
 * listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Holds the activity plus the three click-source views, so unbind can undo exactly what the
 * constructor set up.
 */
public class TakeAndUploadTestDriveProtocolActivity_ViewBinding implements Unbinder {
  private TakeAndUploadTestDriveProtocolActivity target;

  /**
   * These view fields exist only so unbind can detach their listeners; the activity has no fields
   * for the back or take-photo buttons.
   */
  private View btnBackView;
  private View btnTakePhotoView;
  private View btnNextView;

  @UiThread
  public TakeAndUploadTestDriveProtocolActivity_ViewBinding(final TakeAndUploadTestDriveProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    // btn_next is looked up twice: here as the typed btnNext field, and below as a click source,
    // so both refer to the same view.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same onViewClicked, which has to branch on the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClicked'");
    btnTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    TakeAndUploadTestDriveProtocolActivity target = this.target;
    // A second unbind fails here, before it can reach the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivProtocol = null;
    target.btnNext = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTakePhotoView.setOnClickListener(null);
    btnTakePhotoView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
