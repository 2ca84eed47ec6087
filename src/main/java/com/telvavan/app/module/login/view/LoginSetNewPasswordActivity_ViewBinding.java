/*
 * Connects LoginSetNewPasswordActivity to its layout. The constructor finds both password fields,
 * the confirm button and the show/hide toggle, and assigns them to the activity. It sends confirm
 * and back clicks to onViewClicked and toggle clicks to pswHideOrShow, each through a debouncing
 * listener. unbind clears the activity's fields and the listeners, and throws if called a second
 * time.
 */
package com.telvavan.app.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class LoginSetNewPasswordActivity_ViewBinding implements Unbinder {
  private LoginSetNewPasswordActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; back is bound only for its
   * click.
   */
  private View btnConfirmView;

  private View btnPswShowView;

  private View btnBackView;

  @UiThread
  public LoginSetNewPasswordActivity_ViewBinding(LoginSetNewPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the layout lacks the id, so a missing view fails here
    // rather than later at use.
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Confirm shares onViewClicked with back, and that method tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_psw_show, "field 'btnPswShow' and method 'pswHideOrShow'");
    target.btnPswShow = Utils.castView(view, R.id.btn_psw_show, "field 'btnPswShow'", TextView.class);
    btnPswShowView = view;
    // The toggle calls pswHideOrShow without arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pswHideOrShow();
      }
    });
    // btn_back has no activity field, only a listener.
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
    LoginSetNewPasswordActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.btnConfirm = null;
    target.btnPswShow = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnPswShowView.setOnClickListener(null);
    btnPswShowView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
