/*
 * Connects LicenseHandleActivity's fields to views found in the given source hierarchy and sends
 * clicks on the submit text, the plate-date text and the back button to the activity's
 * onViewClicked(View). The constructor looks up each required view and casts it to the field's
 * type. It also keeps every clickable view in its own field, so unbind can take its listener off
 * later. unbind nulls the target first and then clears every bound field and listener, so a second
 * call throws instead of running twice. Clicks go through ButterKnife's debouncing listener, which
 * drops quick repeat taps.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class LicenseHandleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private LicenseHandleActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View submitView;

  private View numberPlateDateView;

  private View backView;

  @UiThread
  public LicenseHandleActivity_ViewBinding(final LicenseHandleActivity target, View source) {
    this.target = target;

    View view;
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // One lookup serves both the btnSubmit field and the click handler, so the description names
    // both in the error text if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.tv_right, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // All three listeners call the same onViewClicked(View), which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountPicture = Utils.findRequiredViewAsType(source, R.id.tv_count_picture, "field 'tvCountPicture'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.edtNumberPlate = Utils.findRequiredViewAsType(source, R.id.edt_number_plate, "field 'edtNumberPlate'", SwsEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number_plate_date, "field 'tvNumberPlateDate' and method 'onViewClicked'");
    target.tvNumberPlateDate = Utils.castView(view, R.id.tv_number_plate_date, "field 'tvNumberPlateDate'", TextView.class);
    numberPlateDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has a listener but no field, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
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
    LicenseHandleActivity target = this.target;
    // Throwing here makes a double unbind fail loudly rather than touch views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvVin = null;
    target.btnSubmit = null;
    target.tvCountPicture = null;
    target.rvPicture = null;
    target.edtNumberPlate = null;
    target.tvNumberPlateDate = null;

    // The listeners are removed so the views no longer point at the activity through the anonymous
    // classes.
    submitView.setOnClickListener(null);
    submitView = null;
    numberPlateDateView.setOnClickListener(null);
    numberPlateDateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
