/*
 * Handles the forgot-password step of login: the user enters a phone number, requests an SMS code
 * for a password change, types the code, and asks the presenter to verify it before moving on to
 * the new-password screen. A daemon Timer fires once a second on a background thread and posts
 * message 0 to countdownHandler, which updates the get-code button on the main thread.
 * Verification needs two fields to be filled first: verifyToken, stored by
 * onValidateTokenReceived, and verifyCode, stored by the code input's complete listener.
 */
package com.telvavan.app.module.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.config.AppConstants;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.VerificationContract;
import com.telvavan.app.module.common.VerificationPresenter;
import com.telvavan.app.utils.Validator;
import com.telvavan.app.widget.VerificationCodeInput;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登陆忘记密码界面
 */
public class LoginForgotPasswordActivity extends BaseMvpActivity implements VerificationContract.VerificationViewApi {
    /**
     * Assigned by ButterKnife.bind in onCreate, so these view fields are null until that call.
     */
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_next_step)
    ImageButton btnNextStep;
    @BindView(R.id.view_code)
    VerificationCodeInput viewCode;

    /**
     * Seconds left before a code can be requested again. Each request sets it to 120, and
     * countdownHandler lowers it by one per tick; 0 means no countdown is running.
     */
    private int countdownSeconds = 0;
    private Context context;
    /**
     * Stays null until the code input's complete listener fires, and next-step refuses to verify
     * while it is empty.
     */
    private String verifyCode;// 验证码
    private VerificationContract.VerificationPresenterApi presenter;
    /**
     * Stays empty until a code has been requested, so next-step shows a message asking for a code
     * first.
     */
    private String verifyToken;
    /**
     * Shared by the click handler, countdownHandler and onDestroy. The timer is built once in
     * initView and reused for every request; each countdown gets a new task.
     */
    TimerTask countdownTask;
    Timer countdownTimer;


    private SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables the button only at exactly 11 characters. The pattern check on click is
            // still needed, because length alone does not check the digits.
            btnGetCode.setEnabled(s.length() > 0 && s.length() == 11);
        }
    };

    /**
     * Created on the main thread while the activity is built, so messages sent from the timer
     * thread are handled on the main thread, where the button may be changed.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //0为倒计时信号
            if (msg.what == 0 && countdownSeconds > 0) {
                // Example: after a request countdownSeconds is 120. The first tick shows "120s"
                // and leaves 119, and the 120th tick shows "1s" and leaves 0.
                btnGetCode.setEnabled(false);
                btnGetCode.setText(String.format("%s", Integer.toString(countdownSeconds--) + "s"));
            } else {
                // Reached on the tick after the counter reaches 0, or for any other message code.
                // It restores the button and cancels the task so ticks stop, but keeps the timer
                // for the next request.
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.get_vCode);
                if (null != countdownTimer && null != countdownTask) {
                    countdownTask.cancel();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forgot_password);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        context = this;
        // A number passed by the caller is prefilled only when it matches the same pattern checked
        // on click; otherwise the field stays empty.
        String phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        if (!TextUtils.isEmpty(phoneNumber) && Validator.validate("^((13[0-9])|(14[0-9])|(15[0-35-9])|(16[567])|(17[0-9])|(18[0-9])|(19[189])|(110))\\d{8}$", phoneNumber)) {
            edtPhone.setText(phoneNumber);
            edtPhone.setSelection(phoneNumber.length());
            // Set directly because phoneWatcher is attached only below and so does not see this
            // setText.
            btnGetCode.setEnabled(true);
        }
        edtPhone.addTextChangedListener(phoneWatcher);
        viewCode.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                verifyCode = code;
            }
        });
        presenter = new VerificationPresenter(this, context);
        // A daemon timer, so its thread does not keep the process alive. onDestroy cancels it.
        countdownTimer = new Timer(true);
    }

    /* ---------------------------- 界面按钮 ---------------------------- */

    @OnClick({R.id.btn_back, R.id.btn_get_code, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_get_code:
                String phoneNumber = edtPhone.getText().toString().trim();
                if (!Validator.validate("^((13[0-9])|(14[0-9])|(15[0-35-9])|(16[567])|(17[0-9])|(18[0-9])|(19[189])|(110))\\d{8}$", phoneNumber)) {
                    Toast.makeText(context, R.string.msg_the_phone_number_format_is_not_correct, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 发送验证码
                countdownSeconds = 120;
                // Cancels any earlier task, so two tasks cannot both lower the counter and make it
                // run twice as fast.
                if (null != countdownTask) {
                    countdownTask.cancel();
                }
                countdownTask = new LoginCountdownTask();
                // A delay of 0 makes the first tick immediate, which disables the button at once;
                // the 1000 ms period gives one tick per second.
                countdownTimer.schedule(countdownTask, 0, 1000);
                presenter.requestVerificationCode(phoneNumber, AppConstants.SmsCodeType.TYPE_CHANGE_PASSWORD.value());
                break;
            case R.id.btn_next_step:
                // The checks run in this order, and the first that fails shows its message and
                // sends nothing: the phone field, then the token, then the entered code.
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    Toast.makeText(context, R.string.input_phone_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verifyToken)) {
                    Toast.makeText(context, R.string.msg_get_verification_code_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(context, R.string.msg_input_verification_code, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.verifyCode(edtPhone.getText().toString().trim(), verifyCode, AppConstants.SmsCodeType.TYPE_CHANGE_PASSWORD.value(), verifyToken);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the task and then the whole timer so no tick reaches countdownHandler after
        // destruction. A cancelled Timer cannot be scheduled again.
        context = null;
        if (null != countdownTask) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onError(String error) {
        // Uses the application context, since onDestroy sets the context field to null.
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidateTokenReceived(String token) {
        Toast.makeText(getApplicationContext(), R.string.message_send_success, Toast.LENGTH_SHORT).show();
        this.verifyToken = token;
    }

    @Override
    public void onVerifySuccess(String msg) {
        // Passes the trimmed number under PHONE_NUMBER, the extra LoginSetNewPasswordActivity
        // reads. This screen is not finished, so back returns here.
        Intent intent = new Intent(this, LoginSetNewPasswordActivity.class);
        intent.putExtra("PHONE_NUMBER", edtPhone.getText().toString().trim());
        startActivity(intent);
    }

    /* -------------------------------- 自定义倒计时 --------------------------------------*/
    private class LoginCountdownTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread and only sends message 0, leaving every button change to
            // countdownHandler.
            countdownHandler.sendEmptyMessage(0);
        }
    }

}
