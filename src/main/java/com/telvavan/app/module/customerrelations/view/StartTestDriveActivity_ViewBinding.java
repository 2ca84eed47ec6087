/*
 * Connects StartTestDriveActivity to its layout. It fills the seven annotated view fields and
 * routes clicks on the car field, the start button and the back button to the one onViewClicked
 * handler. The clicked view is passed along, so its id chooses the branch. Every listener is a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. A required view missing from
 * the layout makes the constructor throw. unbind nulls every field and detaches all three
 * listeners, and it throws IllegalStateException if called a second time.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class StartTestDriveActivity_ViewBinding implements Unbinder {
  private StartTestDriveActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewCarModel;

  private View viewStartDrive;

  private View viewBack;

  @UiThread
  public StartTestDriveActivity_ViewBinding(final StartTestDriveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_car_model is both a bound field and a click source, so one lookup serves both uses and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    viewCarModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_drive, "field 'btnStartDrive' and method 'onViewClicked'");
    target.btnStartDrive = Utils.castView(view, R.id.btn_start_drive, "field 'btnStartDrive'", Button.class);
    viewStartDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llKeyNumber = Utils.findRequiredViewAsType(source, R.id.ll_key_number, "field 'llKeyNumber'", LinearLayout.class);
    target.tvKeyNumber = Utils.findRequiredViewAsType(source, R.id.tv_key_number, "field 'tvKeyNumber'", TextView.class);
    target.llNumberPlate = Utils.findRequiredViewAsType(source, R.id.ll_number_plate, "field 'llNumberPlate'", LinearLayout.class);
    target.tvNumberPlate = Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tvNumberPlate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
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
    StartTestDriveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCarModel = null;
    target.btnStartDrive = null;
    target.llKeyNumber = null;
    target.tvKeyNumber = null;
    target.llNumberPlate = null;
    target.tvNumberPlate = null;

    viewCarModel.setOnClickListener(null);
    viewCarModel = null;
    viewStartDrive.setOnClickListener(null);
    viewStartDrive = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
