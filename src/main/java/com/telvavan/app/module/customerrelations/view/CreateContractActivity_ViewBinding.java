/*
 * Binds each view field of CreateContractActivity by resource id and routes clicks on the five
 * selectable rows, the back button and the save button to the activity's handlers. The constructor
 * looks up the views, assigns them and installs debouncing listeners. It keeps every clickable
 * view in a field so that unbind can later detach its listener. unbind then nulls the activity's
 * fields and these references, and a second unbind throws.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.SwsEditTextView;

public class CreateContractActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CreateContractActivity target;

  /**
   * Each of these views is kept only so that unbind can remove the click listener installed on it.
   */
  private View viewCarModel;

  private View viewLikeCarColor;

  private View viewInteriorColor;

  private View viewPaymentWay;

  private View viewDeliveryDate;

  private View viewBack;

  private View viewSave;

  @UiThread
  public CreateContractActivity_ViewBinding(final CreateContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field in the message if the id is
    // missing from the layout or has the wrong type.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_contact_info, "field 'tvContactInfo'", TextView.class);
    // Rows that are both fields and click targets are found once, cast for the field, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    viewCarModel = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the first one, which keeps a double tap from running a handler twice, such as
    // submitting the contract twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_car_color, "field 'tvLikeCarColor' and method 'onViewClicked'");
    target.tvLikeCarColor = Utils.castView(view, R.id.tv_like_car_color, "field 'tvLikeCarColor'", TextView.class);
    viewLikeCarColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interior_color, "field 'tvInteriorColor' and method 'onViewClicked'");
    target.tvInteriorColor = Utils.castView(view, R.id.tv_interior_color, "field 'tvInteriorColor'", TextView.class);
    viewInteriorColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_way, "field 'tvPaymentWay' and method 'onViewClicked'");
    target.tvPaymentWay = Utils.castView(view, R.id.tv_payment_way, "field 'tvPaymentWay'", TextView.class);
    viewPaymentWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_date, "field 'tvDeliveryDate' and method 'onViewClicked'");
    target.tvDeliveryDate = Utils.castView(view, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    viewDeliveryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtContractAmount = Utils.findRequiredViewAsType(source, R.id.edt_contract_amount, "field 'edtContractAmount'", SwsEditTextView.class);
    target.edtCarAmount = Utils.findRequiredViewAsType(source, R.id.edt_car_amount, "field 'edtCarAmount'", SwsEditTextView.class);
    target.edtMortgageAmount = Utils.findRequiredViewAsType(source, R.id.edt_mortgage_amount, "field 'edtMortgageAmount'", SwsEditTextView.class);
    target.edtMortgagePeriods = Utils.findRequiredViewAsType(source, R.id.edt_mortgage_periods, "field 'edtMortgagePeriods'", SwsEditTextView.class);
    // The back and save buttons are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'submit'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target first makes any later call hit the
    // IllegalStateException below.
    CreateContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds the view hierarchy after unbinding.
    target.tvBarTitle = null;
    target.tvPageTitle = null;
    target.tvUnit = null;
    target.tvSeller = null;
    target.tvCustomerType = null;
    target.tvCustomerName = null;
    target.tvContactInfo = null;
    target.tvCarModel = null;
    target.tvLikeCarColor = null;
    target.tvInteriorColor = null;
    target.tvPaymentWay = null;
    target.tvDeliveryDate = null;
    target.edtContractAmount = null;
    target.edtCarAmount = null;
    target.edtMortgageAmount = null;
    target.edtMortgagePeriods = null;

    // The listeners are removed because each one holds the activity through target.
    viewCarModel.setOnClickListener(null);
    viewCarModel = null;
    viewLikeCarColor.setOnClickListener(null);
    viewLikeCarColor = null;
    viewInteriorColor.setOnClickListener(null);
    viewInteriorColor = null;
    viewPaymentWay.setOnClickListener(null);
    viewPaymentWay = null;
    viewDeliveryDate.setOnClickListener(null);
    viewDeliveryDate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
