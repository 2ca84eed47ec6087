/*
 * Connects LicenseInfoActivity's display fields to views in the source hierarchy and sends
 * back-button clicks to the activity's no-argument onViewClicked(). Every lookup is required, so a
 * missing id fails right here with the field name in the message. unbind then clears the fields
 * and the back listener; calling it a second time throws.
 */
package com.telvavan.app.module.salescontract.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class LicenseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a repeated unbind is detected.
   */
  private LicenseInfoActivity target;

  /**
   * Kept only so unbind can take the listener off the back button.
   */
  private View backView;

  @UiThread
  public LicenseInfoActivity_ViewBinding(final LicenseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'tvLicensePlateNumber'", TextView.class);
    target.tvLicensePlateDate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_date, "field 'tvLicensePlateDate'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.layoutPicture = Utils.findRequiredViewAsType(source, R.id.layout_picture, "field 'layoutPicture'", LinearLayout.class);
    // The back button has no field in the activity, so only a plain lookup is done and there is no
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseInfoActivity target = this.target;
    // Clearing twice would reach fields that are already null, so the second call is rejected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractNo = null;
    target.tvVin = null;
    target.tvLicensePlateNumber = null;
    target.tvLicensePlateDate = null;
    target.rvPicture = null;
    target.layoutPicture = null;

    // Removing the listener drops the back button's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
