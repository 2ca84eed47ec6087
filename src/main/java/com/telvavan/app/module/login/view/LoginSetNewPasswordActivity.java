/*
 * Lets the user choose a new password, either after the SMS reset flow or on first login. It sends
 * the result of FormatUtils.sha1Base64, not the plain text, to the presenter. The IS_FIRST_LOGIN
 * extra picks the path: setPasswordForFirstLogin with the cached user id, or setPassword with the
 * PHONE_NUMBER extra. The confirm click checks length, character mix and match before any call.
 * onSuccess then opens MainActivity or LoginActivity in a cleared task.
 */
package com.telvavan.app.module.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.login.ResetPasswordContract;
import com.telvavan.app.module.login.ResetPasswordPresenterImpl;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.NoSuchAlgorithmException;

/**
 * 登陆 设置新密码
 */
public class LoginSetNewPasswordActivity extends BaseActivity implements ResetPasswordContract.ResetPasswordView {
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_psw_show)
    TextView btnPswShow;

    /**
     * Read from the PHONE_NUMBER extra, and null when the extra is absent; it is used only on the
     * reset path.
     */
    private String phoneNumber;
    private Context context;
    private ResetPasswordContract.ResetPasswordPresenter presenter;
    /**
     * 是否第一次登录
     */
    private boolean isFirstLogin;
    /**
     * 密码显示状态
     */
    private boolean passwordVisible;

    private SimpleTextWatcher confirmPasswordWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Watches only the confirm field but reads both, so typing in the new-password field
            // alone does not change the button state.
            btnConfirm.setEnabled(edtNewPassword.getText().length() > 0 && s.length() > 0);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_set_new_password);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        context = this;
        edtConfirmPassword.addTextChangedListener(confirmPasswordWatcher);
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        // Defaults to false, so LoginForgotPasswordActivity, which sends only PHONE_NUMBER, leads
        // to setPassword.
        isFirstLogin = getIntent().getBooleanExtra("IS_FIRST_LOGIN", false);
        presenter = new ResetPasswordPresenterImpl(this, context);
    }

    /* ----------------------------- 界面事件 -------------------------- */

    @OnClick({R.id.btn_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Returns at once when the base class's isClicked reports false, for both buttons.
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Both values are trimmed, so leading and trailing spaces are neither checked nor
                // sent.
                String newPassword = edtNewPassword.getText().toString().trim();
                String confirmPassword = edtConfirmPassword.getText().toString().trim();
                if (btnConfirm.isEnabled()) {
                    // Checked separately so that a short password gets its own message before the
                    // pattern check.
                    if (newPassword.length() < 8) {
                        ToastUtil.showShort(context, R.string.msg_password_length, 0);
                        return;
                    }
                    // Rejects any character from U+4E00 to U+9FA5, any whitespace, and passwords
                    // made only of letters, only of digits, or only of other symbols. It also
                    // needs 8 to 20 characters. Example: "abcdefgh" fails as letters only, while
                    // "abcd1234" passes.
                    String regex = "(?!.*[\\u4E00-\\u9FA5\\s])(?!^[a-zA-Z]+$)(?!^[\\d]+$)(?!^[^a-zA-Z\\d]+$)^.{8,20}$";
                    if (!newPassword.matches(regex)) {
                        ToastUtil.showShort(context, R.string.msg_password_error);
                        return;
                    }
                    if (!newPassword.equals(confirmPassword)) {
                        ToastUtil.showShort(context, R.string.two_password_entries_are_different, 0);
                        return;
                    }
                    try {
                        if (isFirstLogin) {
                            // confirmPassword equals newPassword at this point, so either could be
                            // sent.
                            presenter.setPasswordForFirstLogin(CacheManager.getInstance().getCurrentUserId(), FormatUtils.sha1Base64(confirmPassword));
                        } else {
                            presenter.setPassword(phoneNumber, FormatUtils.sha1Base64(confirmPassword));
                        }
                    } catch (NoSuchAlgorithmException e) {
                        // A digest failure is reported to Bugly and no request is sent; the user
                        // sees no message.
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btn_psw_show)
    public void pswHideOrShow() {
        // passwordVisible starts false, so the first tap reveals both fields and sets the label to
        // hide.
        if (!passwordVisible) {
            btnPswShow.setText(R.string.hide);
            edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPswShow.setText(R.string.display);
            edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of each field after the transformation changes.
        edtNewPassword.setSelection(edtNewPassword.getText().length());
        edtConfirmPassword.setSelection(edtConfirmPassword.getText().length());
        passwordVisible = !passwordVisible;
    }

    /* ======================================== Override call ======================================= */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, including
        // the reset screens, so back cannot return to them.
        startActivity(new Intent(LoginSetNewPasswordActivity.this, isFirstLogin ? MainActivity.class : LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }


}
