/*
 * Re-login screen for the account saved in LoginHelper, where the user types only the password,
 * plus a captcha once the presenter asks for one. toLogin validates the fields, hashes the
 * password and hands a LoginReq to LoginPresenterImpl, which answers through the LoginView
 * callbacks. showError and showCaptcha switch the error text and the captcha row. showFirstLogin
 * records a flag that onLoginSuccess reads to choose between the set-password screen and
 * MainActivity.
 */
package com.telvavan.app.module.login.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.login.LoginContract;
import com.telvavan.app.module.login.LoginPresenterImpl;
import com.telvavan.app.module.login.bean.LoginReq;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.session.DialogHelper;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.ToastUtil;

import java.security.NoSuchAlgorithmException;

/**
 * 重新登录: the login has ended (expired token, logged in elsewhere, logout); the saved account is
 * shown and only its password (and a captcha when asked) is typed again. Another account can be
 * used through LoginChangeAccountActivity.
 */
public class AlreadyLoggedInActivity extends BaseMvpActivity implements LoginContract.LoginView {

    private EditText edtPassword;
    private EditText edtCode;
    private ImageView ivVCode;
    private View layoutVCode;
    private TextView tvErrorMsg;
    private String loginNum;
    private boolean isFirstLogin;
    private boolean passwordVisible;
    /**
     * This object is reused across attempts, and each attempt overwrites all three fields before
     * sending.
     */
    private LoginReq loginReq = new LoginReq();
    private LoginContract.LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_logged_in);
        initView();
    }

    @Override
    protected void initView() {
        loginNum = LoginHelper.getInstance(getApplicationContext()).getLoginNum();
        ((TextView) findViewById(R.id.tv_account)).setText(loginNum);
        edtPassword = findViewById(R.id.edt_password);
        edtCode = findViewById(R.id.edt_code);
        ivVCode = findViewById(R.id.iv_v_code);
        layoutVCode = findViewById(R.id.layout_v_code);
        tvErrorMsg = findViewById(R.id.tv_error_msg);
        // The captcha row starts hidden, so the first attempt needs no code until showCaptcha
        // reveals the row.
        layoutVCode.setVisibility(View.GONE);
        tvErrorMsg.setVisibility(View.GONE);
        presenter = new LoginPresenterImpl(this, getApplicationContext());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.btn_login).setOnClickListener(listener);
        findViewById(R.id.btn_change_account).setOnClickListener(listener);
        findViewById(R.id.btn_recover_password).setOnClickListener(listener);
        ivVCode.setOnClickListener(listener);
        findViewById(R.id.btn_psw_show).setOnClickListener(listener);
        // When the starting intent carries this flag as true, a message dialog is shown on open.
        if (getIntent().getBooleanExtra("USER_LOGIN_ANOTHER_DEVICE", false)) {
            //用户在另一部设备登录
            DialogHelper.showMessage(mContext, getString(R.string.msg_account_deleted));
        }
    }

    private void onViewClicked(View view) {
        // Every button tap goes through isClicked() first and is dropped when it returns false.
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                toLogin();
                break;
            case R.id.btn_change_account:
                startActivity(new Intent(mContext, LoginChangeAccountActivity.class));
                break;
            case R.id.btn_recover_password:
                // The recovery screen receives the saved account number as PHONE_NUMBER.
                startActivity(new Intent(mContext, LoginForgotPasswordActivity.class).putExtra("PHONE_NUMBER", loginNum));
                break;
            case R.id.iv_v_code:
                presenter.getCaptcha(loginNum);
                break;
            case R.id.btn_psw_show:
                passwordVisible = !passwordVisible;
                ((TextView) view).setText(passwordVisible ? R.string.hide : R.string.display);
                edtPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Switching the transformation method can move the cursor, so it is put back at
                // the end of the text.
                edtPassword.setSelection(edtPassword.getText().length());
                break;
        }
    }

    private void toLogin() {
        hideSoftInput();
        String password = edtPassword.getText().toString().trim();
        // The password is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, R.string.msg_password);
            return;
        }
        // The code is checked only while the captcha row is shown, and fewer than 4 characters
        // stops the attempt.
        if (layoutVCode.getVisibility() == View.VISIBLE && edtCode.getText().length() < 4) {
            ToastUtil.showShort(mContext, R.string.msg_v_code_error_login);
            return;
        }
        try {
            loginReq.setLoginNum(loginNum);
            // Only a SHA-1 Base64 digest leaves the screen; if the digest algorithm is missing,
            // the exception is reported and no request is sent.
            loginReq.setPassword(FormatUtils.sha1Base64(password));
            loginReq.setVerifyCode(edtCode.getText().toString().trim());
            presenter.login(loginReq);
        } catch (NoSuchAlgorithmException e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void onLoginSuccess() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        Intent intent;
        // isFirstLogin holds what showFirstLogin last delivered, so the presenter must call it
        // before onLoginSuccess; otherwise the default false leads to MainActivity.
        if (isFirstLogin) {
            intent = new Intent(mContext, LoginSetNewPasswordActivity.class)
                    .putExtra("IS_FIRST_LOGIN", true)
                    .putExtra("PHONE_NUMBER", loginNum);
        } else {
            intent = new Intent(mContext, MainActivity.class);
        }
        // The new-task and clear-task flags remove this screen and any older ones, so Back cannot
        // return to login.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showError(int code, String error) {
        // Code 2 fetches a fresh captcha, shows the message with its digits highlighted and
        // empties the code field. Code 3 shows the frozen-account text and hides the captcha row.
        // Other codes hide the message, and every code also shows the error as a toast.
        if (code == 2) {
            presenter.getCaptcha(loginNum);
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(Html.fromHtml(FormatUtils.highlightDigits(error)));
            edtCode.setText("");
        } else if (code == 3) {
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(Html.fromHtml(getString(R.string.msg_login_error_frozen_account)));
            layoutVCode.setVisibility(View.GONE);
        } else {
            tvErrorMsg.setVisibility(View.GONE);
        }
        ToastUtil.showShort(getApplicationContext(), error);
    }

    @Override
    public void showFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    @Override
    public void showCaptcha(Bitmap captcha) {
        // Making the row visible also turns on the 4-character code check in toLogin.
        layoutVCode.setVisibility(View.VISIBLE);
        ivVCode.setImageBitmap(captcha);
    }
}
