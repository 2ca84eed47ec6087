/*
 * Connects LoginForgotPasswordActivity to its layout. The constructor looks up each view by id in
 * source and assigns the activity's view fields. It also routes clicks on the get-code, next-step
 * and back buttons to onViewClicked through debouncing listeners. unbind reverses all of this and
 * may run only once per binding.
 */
package com.telvavan.app.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.VerificationCodeInput;

public class LoginForgotPasswordActivity_ViewBinding implements Unbinder {
  private LoginForgotPasswordActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; btnBackView has no
   * matching field in the activity.
   */
  private View btnGetCodeView;

  private View btnNextStepView;

  private View btnBackView;

  @UiThread
  public LoginForgotPasswordActivity_ViewBinding(LoginForgotPasswordActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when the id is absent from the layout, so a layout that drops
    // one of these ids fails at bind time.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks. doClick passes the clicked view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", ImageButton.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewCode = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'viewCode'", VerificationCodeInput.class);
    // btn_back is only a click source here, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForgotPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.btnGetCode = null;
    target.btnNextStep = null;
    target.viewCode = null;

    // Detaches each listener so the views no longer hold references to the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
