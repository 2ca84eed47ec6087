/*
 * Registration runs in two network steps in a fixed order. register() validates the input and asks
 * VerificationPresenter to check the SMS code, and only onVerifySuccess sends the register request
 * with the hashed password. countdownHandler drives the resend button with a self-rescheduling
 * message and shares countdownSeconds with onBackPressed. Errors from either presenter end in a
 * toast.
 */
package com.telvavan.app.module.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.config.AppConstants;
import com.telvavan.app.module.common.VerificationContract;
import com.telvavan.app.module.common.VerificationPresenter;
import com.telvavan.app.module.login.RegisterContract;
import com.telvavan.app.module.login.RegisterPresenterImpl;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.session.FormatUtils;

import java.security.NoSuchAlgorithmException;

/**
 * 注册第二步: the SMS code sent by RegisterActivity and a password; the code is checked, then the
 * account (REAL_NAME, PHONE_NUMBER) is registered and logged in. Going back returns the seconds
 * left before a new code may be asked for ("time"), so RegisterActivity's countdown goes on.
 */
public class RegisterVerificationActivity extends BaseActivity implements VerificationContract.VerificationViewApi, RegisterContract.RegisterView {

    /** registerFrom: 1 = this app. */
    private static final int REGISTER_FROM_APP = 1;

    private EditText edtCode;
    private EditText edtPassword;
    private Button btnResend;
    private String phoneNumber;
    private String realName;
    /**
     * Seconds left before a resend is allowed; each tick decrements it, and onBackPressed returns
     * it.
     */
    private int countdownSeconds;
    private VerificationPresenter verificationPresenter;
    private RegisterPresenterImpl registerPresenter;

    /**
     * Each tick disables the button, shows the current value, decrements it and posts the next
     * tick one second later; at 0 it re-enables the button. Example: startCountdown(120) shows
     * 120s at once and 1s about 119 seconds later, then enables the button about a second after
     * that.
     */
    private final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countdownSeconds > 0) {
                btnResend.setEnabled(false);
                btnResend.setText(countdownSeconds + "s");
                countdownSeconds--;
                sendEmptyMessageDelayed(0, 1000);
            } else {
                btnResend.setEnabled(true);
                btnResend.setText(R.string.get_v_code_again);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verification);
        initView();
    }

    @Override
    protected void initView() {
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        realName = getIntent().getStringExtra("REAL_NAME");
        ((TextView) findViewById(R.id.tv_phone_number)).setText(phoneNumber);
        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        btnResend = findViewById(R.id.btn_resend);
        verificationPresenter = new VerificationPresenter(this, this);
        registerPresenter = new RegisterPresenterImpl(this, this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        onBackPressed();
                        break;
                    case R.id.btn_resend:
                        // The countdown restarts before the request is sent, whatever the
                        // request's outcome.
                        startCountdown(120);
                        verificationPresenter.requestVerificationCode(phoneNumber, AppConstants.SmsCodeType.TYPE_REGISTER.value());
                        break;
                    case R.id.btn_register:
                        register();
                        break;
                }
            }
        };
        findViewById(R.id.btn_back).setOnClickListener(listener);
        btnResend.setOnClickListener(listener);
        findViewById(R.id.btn_register).setOnClickListener(listener);
        // The first code was requested by the previous screen, so the countdown starts right away.
        startCountdown(120);
    }

    private void startCountdown(int seconds) {
        // Dropping any pending tick keeps only one chain running; two chains would count down
        // twice per second.
        countdownHandler.removeMessages(0);
        countdownSeconds = seconds;
        countdownHandler.sendEmptyMessage(0);
    }

    private void register() {
        if (!isClicked()) {
            return;
        }
        // A code shorter than 4 characters is rejected before any request is made.
        if (edtCode.getText().length() < 4) {
            Toast.makeText(this, R.string.input_v_code, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = edtPassword.getText().toString().trim();
        // The password must be 8 to 20 characters, contain no CJK characters or whitespace, and
        // not be made only of letters, only of digits or only of symbols; for example abcd1234
        // passes and abcdefgh fails.
        String regex = "(?!.*[\\u4E00-\\u9FA5\\s])(?!^[a-zA-Z]+$)(?!^[\\d]+$)(?!^[^a-zA-Z\\d]+$)^.{8,20}$";
        if (!password.matches(regex)) {
            Toast.makeText(this, R.string.msg_password_error, Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftInput();
        // Only verification is requested here, and registration waits for onVerifySuccess.
        verificationPresenter.verifyCode(phoneNumber, edtCode.getText().toString().trim(), AppConstants.SmsCodeType.TYPE_REGISTER.value(), null);
    }

    @Override
    public void onVerifySuccess(String msg) {
        try {
            // The password field is read again at this point, so an edit made while verification
            // was pending is what gets registered.
            registerPresenter.register(phoneNumber, realName, FormatUtils.sha1Base64(edtPassword.getText().toString().trim()), REGISTER_FROM_APP);
        } catch (NoSuchAlgorithmException e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void onValidateTokenReceived(String token) {
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegisterSuccess() {
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Each tick decrements after it displays, so while counting the value returned is one
        // below the last number shown; it is 0 once the button is enabled.
        setResult(RESULT_OK, new Intent().putExtra("time", countdownSeconds));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed so the handler stops touching the button after the activity is
        // gone.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }
}
