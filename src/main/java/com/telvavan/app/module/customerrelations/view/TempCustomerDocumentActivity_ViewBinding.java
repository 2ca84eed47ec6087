/*
 * Binds TempCustomerDocumentActivity's views by id and its click methods; unbind clears the fields and detaches the
 * listeners.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

/**
 * Paired with TempCustomerDocumentActivity's ButterKnife.bind call: the constructor fills seven
 * view fields and wires four click sources, and unbind undoes both.
 */
public class TempCustomerDocumentActivity_ViewBinding implements Unbinder {
  private TempCustomerDocumentActivity target;

  /**
   * Held only so unbind can clear their listeners; the activity keeps no fields for the back or
   * right views.
   */
  private View btnBackView;
  private View tvRightView;
  private View tvCustomerSourceView;
  private View tvLikeCarModelView;

  @UiThread
  public TempCustomerDocumentActivity_ViewBinding(final TempCustomerDocumentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these ids fails at bind time, not at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rgCustomerLevel = Utils.findRequiredViewAsType(source, R.id.rg_customer_level, "field 'rgCustomerLevel'", RadioGroup.class);
    // tv_customer_source and tv_like_car_model are bound here as typed fields and again below as
    // click sources; both refer to the same view.
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
    target.tvLikeCarModel = Utils.findRequiredViewAsType(source, R.id.tv_like_car_model, "field 'tvLikeCarModel'", TextView.class);
    target.edtKeyProblem = Utils.findRequiredViewAsType(source, R.id.edt_key_problem, "field 'edtKeyProblem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click sources call one onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_source, "method 'onViewClicked'");
    tvCustomerSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_car_model, "method 'onViewClicked'");
    tvLikeCarModelView = view;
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
    TempCustomerDocumentActivity target = this.target;
    // A second unbind throws here instead of dereferencing click-source fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity keeps no references to views after unbinding.
    target.tvTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.rgCustomerLevel = null;
    target.tvCustomerSource = null;
    target.tvLikeCarModel = null;
    target.edtKeyProblem = null;

    // Removing each listener releases the anonymous class that captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCustomerSourceView.setOnClickListener(null);
    tvCustomerSourceView = null;
    tvLikeCarModelView.setOnClickListener(null);
    tvLikeCarModelView = null;
  }
}
