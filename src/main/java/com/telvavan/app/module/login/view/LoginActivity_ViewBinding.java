/*
 * Connects LoginActivity to its inflated layout. The constructor finds each view by id and stores
 * it in the activity's matching field. It also puts a debouncing click listener on five views,
 * forwarding to toLogin, passwordHideOrShow or onViewClicked. The clickable views are kept here so
 * unbind can detach their listeners; unbind nulls every bound field and may run only once.
 */
package com.telvavan.app.module.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.RoundImageView;

public class LoginActivity_ViewBinding implements Unbinder {
    //被绑定的Activity对象
    private LoginActivity target;

    //设置了点击事件的视图 用于解绑时移除监听
    private View loginButton;
    /**
     * Each of these holds a view that got a click listener, kept so unbind can remove it even
     * after the activity's fields are nulled.
     */
    private View pswShowButton;
    private View vCodeButton;
    private View recoverPasswordButton;
    private View registerButton;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message, so a layout mismatch fails here rather than later.
        target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);

        // btn_login is fetched once as a plain View and then cast for the field, because the same
        // view also needs the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'toLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginButton = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });

        target.tvTelPrefix = Utils.findRequiredViewAsType(source, R.id.tv_tel_prefix, "field 'tvTelPrefix'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_psw_show, "field 'btnPswShow' and method 'passwordHideOrShow'");
        target.btnPswShow = Utils.castView(view, R.id.btn_psw_show, "field 'btnPswShow'", TextView.class);
        pswShowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passwordHideOrShow();
            }
        });

        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_v_code, "field 'ivVCode' and method 'onViewClicked'");
        target.ivVCode = Utils.castView(view, R.id.iv_v_code, "field 'ivVCode'", RoundImageView.class);
        vCodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id; the same
                // handler also serves the recover-password and register buttons below.
                target.onViewClicked(p0);
            }
        });

        target.layoutVCode = Utils.findRequiredViewAsType(source, R.id.layout_v_code, "field 'layoutVCode'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvLoginErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvLoginErrorMsg'", TextView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");

        // These two views get only a listener and no activity field, so the activity cannot reach
        // them directly.
        view = Utils.findRequiredView(source, R.id.btn_recover_password, "method 'onViewClicked'");
        recoverPasswordButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
        registerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * 解除绑定 清空target中的视图字段并移除点击监听
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first is what makes any later unbind call fail fast.
        this.target = null;
        target.edtAccount = null;
        target.edtPassword = null;
        target.btnLogin = null;
        target.tvTelPrefix = null;
        target.btnPswShow = null;
        target.edtCode = null;
        target.ivVCode = null;
        target.layoutVCode = null;
        target.scrollView = null;
        target.tvLoginErrorMsg = null;
        target.viewTop = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        loginButton.setOnClickListener(null);
        loginButton = null;
        pswShowButton.setOnClickListener(null);
        pswShowButton = null;
        vCodeButton.setOnClickListener(null);
        vCodeButton = null;
        recoverPasswordButton.setOnClickListener(null);
        recoverPasswordButton = null;
        registerButton.setOnClickListener(null);
        registerButton = null;
    }
}
