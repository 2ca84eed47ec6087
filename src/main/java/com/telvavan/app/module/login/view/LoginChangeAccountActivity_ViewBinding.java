/*
 * Wires LoginChangeAccountActivity to its layout. The constructor assigns eight view fields by id
 * and installs debouncing click listeners on five views, forwarding to passwordHideOrShow,
 * onViewClicked or toLogin. unbind nulls those fields, detaches each listener and throws if called
 * a second time.
 */
package com.telvavan.app.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RoundImageView;

public class LoginChangeAccountActivity_ViewBinding implements Unbinder {
  private LoginChangeAccountActivity target;

  /**
   * Views holding listeners, kept so unbind can detach them after the activity's fields are
   * cleared.
   */
  private View pswShowButton;
  private View backButton;
  private View vCodeButton;
  private View recoverPasswordButton;
  private View loginButton;

  @UiThread
  public LoginChangeAccountActivity_ViewBinding(LoginChangeAccountActivity target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is missing or the view is not a TextView.
    target.tvLoginErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvLoginErrorMsg'", TextView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", ClearEditText.class);
    View view;
    // Looked up once as a View so the same object can be cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_psw_show, "field 'btnPswShow' and method 'passwordHideOrShow'");
    target.btnPswShow = Utils.castView(view, R.id.btn_psw_show, "field 'btnPswShow'", TextView.class);
    pswShowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordHideOrShow();
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // The back button and the captcha image both pass themselves to onViewClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_v_code, "field 'ivVCode' and method 'onViewClicked'");
    target.ivVCode = Utils.castView(view, R.id.iv_v_code, "field 'ivVCode'", RoundImageView.class);
    vCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVCode = Utils.findRequiredViewAsType(source, R.id.layout_v_code, "field 'layoutVCode'", RelativeLayout.class);
    // Recover-password has a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.btn_recover_password, "method 'onViewClicked'");
    recoverPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_login is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'toLogin'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginChangeAccountActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginErrorMsg = null;
    target.edtAccount = null;
    target.btnPswShow = null;
    target.edtPassword = null;
    target.btnBack = null;
    target.edtCode = null;
    target.ivVCode = null;
    target.layoutVCode = null;

    // Clearing each listener removes the views' references back to the activity through the
    // anonymous classes.
    pswShowButton.setOnClickListener(null);
    pswShowButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    vCodeButton.setOnClickListener(null);
    vCodeButton = null;
    recoverPasswordButton.setOnClickListener(null);
    recoverPasswordButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
