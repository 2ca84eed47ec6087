/*
 * Runs the login form used when switching to another account, with the same presenter flow as
 * LoginActivity. toLogin validates the input, hashes the trimmed password and sends the reused
 * loginReq, and the presenter replies through showError, showCaptcha, showFirstLogin and
 * onLoginSuccess. There is no password watcher that enables the button, so toLogin itself rejects
 * an empty account or password, and a back button closes the screen. The visibility of layoutVCode
 * decides whether the captcha is checked. showFirstLogin must come before onLoginSuccess for
 * success to open the set-new-password screen.
 */
package com.telvavan.app.module.login.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.login.LoginContract;
import com.telvavan.app.module.login.LoginPresenterImpl;
import com.telvavan.app.module.login.bean.LoginReq;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.DialogHelper;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RoundImageView;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 用户主动切换账号登录
 */
public class LoginChangeAccountActivity extends BaseMvpActivity implements LoginContract.LoginView {
    @BindView(R.id.tv_error_msg)
    TextView tvLoginErrorMsg;
    @BindView(R.id.edt_account)
    ClearEditText edtAccount;
    @BindView(R.id.btn_psw_show)
    TextView btnPswShow;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.iv_v_code)
    RoundImageView ivVCode;
    @BindView(R.id.layout_v_code)
    RelativeLayout layoutVCode;

    /**
     * Set only by showFirstLogin and read in onLoginSuccess.
     */
    private boolean isFirstLogin = false;

    /**
     * True means the next toggle reveals the password; each tap flips it.
     */
    private boolean passwordVisible = true;

    /**
     * Refilled on each attempt, so between attempts it holds the last submitted account, which
     * captcha refreshes reuse.
     */
    private LoginReq loginReq;
    private LoginContract.LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_change_account);
        ButterKnife.bind(this);
        // Guarded so a second register call for the same object never reaches EventBus; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvLoginErrorMsg.setVisibility(View.GONE);
        layoutVCode.setVisibility(View.GONE);
        edtAccount.addTextChangedListener(accountWatcher);
        // When the starting intent carries this flag as true, a message dialog is shown over the
        // form.
        boolean isFinishAll = getIntent().getBooleanExtra("USER_LOGIN_ANOTHER_DEVICE", false);
        if (isFinishAll) {
            //用户在另一部设备登录
            DialogHelper.showMessage(mContext, getString(R.string.msg_account_deleted));
        }
        // On each layout pass the back button is hidden while isSoftShowing reports the keyboard
        // up.
        edtPassword.getViewTreeObserver().addOnGlobalLayoutListener(()->{
            btnBack.setVisibility(isSoftShowing()?View.GONE:View.VISIBLE);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loginReq = new LoginReq();
        presenter = new LoginPresenterImpl(this, getApplicationContext());
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.btn_recover_password, R.id.btn_back,
            R.id.iv_v_code})
    public void onViewClicked(View view) {
        // When isClicked returns false the click is dropped for all three buttons.
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            // Sends the trimmed account text as PHONE_NUMBER to the recovery screen.
            case R.id.btn_recover_password:
                //找回密码
                startActivity(new Intent(mContext, LoginForgotPasswordActivity.class)
                        .putExtra("PHONE_NUMBER", Objects.requireNonNull(edtAccount.getText()).toString().trim()));
                break;
            case R.id.btn_back:
                //返回
                finish();
                break;
            // Refreshes the image for the account of the last submitted attempt, not the field's
            // current text.
            case R.id.iv_v_code:
                //刷新验证码
                presenter.getCaptcha(loginReq.getLoginNum());
                break;
        }
    }

    @OnClick(R.id.btn_psw_show)
    public void passwordHideOrShow() {
        if (passwordVisible) {
            btnPswShow.setText(R.string.hide);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPswShow.setText(R.string.display);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end.
        edtPassword.setSelection(edtPassword.getText().length());
        passwordVisible = !passwordVisible;
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.btn_login)
    public void toLogin() {
        // Unlike LoginActivity, the keyboard stays open when the click is dropped or a check
        // fails; it is hidden only just before sending.
        if (!isClicked()) {
            return;
        }
        //验证手机号
        if (TextUtils.isEmpty(Objects.requireNonNull(edtAccount.getText()).toString().trim())) {
            ToastUtil.showShort(mContext, R.string.input_phone_number);
            return;
        }
        //验证密码
        if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
            ToastUtil.showShort(mContext, R.string.msg_password);
            return;
        }
        //验证码
        if (layoutVCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtCode.getText())) {
            ToastUtil.showShort(mContext, R.string.input_v_code);
            return;
        }
        //验证码
        if (layoutVCode.getVisibility() == View.VISIBLE && Objects.requireNonNull(edtCode.getText()).toString().length() < 4) {
            ToastUtil.showShort(mContext, R.string.msg_v_code_error_login);
            return;
        }
        // With no network a dialog is shown and nothing is sent.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            DialogHelper.showNetworkError(this);
        } else {
            try {
                hideSoftInput();
                loginReq.setLoginNum(edtAccount.getText().toString().trim());
                // Trimming before hashing makes " pass12 " and "pass12" equal; the code is copied
                // even when the captcha row is hidden.
                loginReq.setPassword(FormatUtils.sha1Base64(edtPassword.getText().toString().trim()));
                loginReq.setVerifyCode(edtCode.getText().toString().trim());
                presenter.login(loginReq);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventHandle(DataMap data) {
    }

    @Override
    public void showError(int code, String message) {
        closeLoadingDialog();
        // Code 2 requests a new captcha for the last submitted account, shows the message with
        // highlighted digits and clears the old code; the row becomes visible once showCaptcha
        // receives the image.
        if (code == 2) {
            //验证码
            presenter.getCaptcha(loginReq.getLoginNum());
            tvLoginErrorMsg.setVisibility(View.VISIBLE);
            tvLoginErrorMsg.setText(Html.fromHtml(FormatUtils.highlightDigits(message)));
            edtCode.setText("");
        } else if (code == 3) {
            //冻结账号
            tvLoginErrorMsg.setVisibility(View.VISIBLE);
            tvLoginErrorMsg.setText(Html.fromHtml(getString(R.string.msg_login_error_frozen_account)));
            // Hiding the row for a frozen account turns off the captcha checks in toLogin.
            layoutVCode.setVisibility(View.GONE);
        } else {
            // Other codes clear both the inline message and the captcha row.
            tvLoginErrorMsg.setVisibility(View.GONE);
            layoutVCode.setVisibility(View.GONE);
        }
        // The message is toasted for every code.
        ToastUtil.showShort(getApplicationContext(), message);
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess() {
        try {
            closeLoadingDialog();
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            Intent intent = null;
            // A first login goes to the set-new-password screen, a missing main screen is started,
            // and otherwise finish returns to the main screen already open; NEW_TASK with
            // CLEAR_TASK removes this screen too.
            if (isFirstLogin) {
                //首次登录
                intent = new Intent(LoginChangeAccountActivity.this, LoginSetNewPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("IS_FIRST_LOGIN", true);
                intent.putExtra("PHONE_NUMBER", Objects.requireNonNull(edtAccount.getText()).toString().trim());
            } else if (!AppManager.getInstance().isActivityExist(MainActivity.class)) {
                intent = new Intent(LoginChangeAccountActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // With the main screen already open, going back to it is enough.
            if (intent == null) {
                finish();
            } else {
                startActivity(intent);
            }
        } catch (NullPointerException e) {
            // Unlike LoginActivity, a NullPointerException here is also sent to the crash
            // reporter.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void showFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        // The first image reveals the row, which makes toLogin require a code of at least four
        // characters.
        if (layoutVCode.getVisibility() == View.GONE) {
            layoutVCode.setVisibility(View.VISIBLE);
        }
        ivVCode.setImageBitmap(bitmap);
        ivVCode.setRectAdius(2);
    }

    /**
     * Any account edit hides the captcha row and the error, so the code checks are skipped until
     * the next showCaptcha.
     */
    private SimpleTextWatcher accountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (layoutVCode.getVisibility() == View.VISIBLE) {
                layoutVCode.setVisibility(View.GONE);
            }
            if (tvLoginErrorMsg.getVisibility() == View.VISIBLE) {
                tvLoginErrorMsg.setVisibility(View.GONE);
            }
        }
    };
}
