/*
 * Collects a name and phone number for registration and requests a register-type SMS code. When a
 * token arrives, it opens RegisterVerificationActivity for result with both values. btnNext
 * doubles as the countdown display: while a countdown runs it shows the seconds left and is
 * disabled, and afterwards it shows next again. Ticks from the timer thread reach the main thread
 * through countdownHandler. When the verification screen returns under request 1007, its time
 * extra restarts the countdown from that value.
 */
package com.telvavan.app.module.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.config.AppConstants;
import com.telvavan.app.module.common.VerificationContract;
import com.telvavan.app.module.common.VerificationPresenter;
import com.telvavan.app.module.common.view.CommonWebViewActivity;
import com.telvavan.app.utils.Validator;
import com.telvavan.app.widget.LineEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册申请界面
 */
public class RegisterActivity extends BaseMvpActivity implements VerificationContract.VerificationViewApi {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edt_name)
    LineEditText edtName;
    @BindView(R.id.edt_phone)
    LineEditText edtPhone;

    /**
     * Seconds left on the countdown. startCountdown sets it and countdownHandler lowers it once
     * per tick.
     */
    private int countdownSeconds = 0;
    private Context context;
    private VerificationContract.VerificationPresenterApi presenter;
    /**
     * Built lazily by startCountdown and discarded by stopCountdown. A cancelled Timer cannot be
     * reused, so the next start needs a new one.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;

    /**
     * Created on the main thread during construction, so timer messages are handled where the
     * button may be changed.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //0为倒计时信号
            if (msg.what == 0 && countdownSeconds > 0) {
                btnNext.setEnabled(false);
                btnNext.setBackgroundResource(R.drawable.btn_confirm_gray);
                // Example: startCountdown(120) shows "120s" on the first tick and leaves 119; the
                // 121st tick falls to the else branch.
                btnNext.setText(String.format("%s", Integer.toString(countdownSeconds--) + "s"));
            } else {
                // Restores the button once the counter reaches 0 and cancels the task; the timer
                // itself stays for later use.
                btnNext.setEnabled(true);
                btnNext.setText(R.string.next);
                btnNext.setBackgroundResource(R.drawable.selector_confirm_btn);
                if (null != countdownTimer && null != countdownTask) {
                    countdownTask.cancel();
                }
            }
        }
    };
    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled only when both fields are non-empty; the phone pattern is
            // checked only on click.
            if (edtName.getText().length() > 0 && edtPhone.getText().length() > 0) {
                btnNext.setEnabled(true);
                btnNext.setBackgroundResource(R.drawable.selector_confirm_btn);
            } else {
                btnNext.setEnabled(false);
                btnNext.setBackgroundResource(R.drawable.btn_confirm_gray);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        // Both fields share one watcher, so an edit to either field checks both again.
        edtPhone.addTextChangedListener(inputWatcher);
        edtName.addTextChangedListener(inputWatcher);
        presenter = new VerificationPresenter(this, context);
    }

    /* --------------------------------- 界面按钮 ----------------------------------- */

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_user_protocol})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // Only the next button depends on the base class's isClicked; back and the
                // protocol link do not.
                if (!isClicked()) {
                    return;
                }
                String phoneNumber = edtPhone.getText().trim();
                if (!Validator.validate("^((13[0-9])|(14[0-9])|(15[0-35-9])|(16[567])|(17[0-9])|(18[0-9])|(19[189])|(110))\\d{8}$", phoneNumber)) {
                    Toast.makeText(context, R.string.msg_the_phone_number_format_is_not_correct, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Started before the request so the button is disabled at once by the immediate
                // first tick.
                startCountdown(120);
                presenter.requestVerificationCode(phoneNumber, AppConstants.SmsCodeType.TYPE_REGISTER.value());
                break;
            case R.id.btn_user_protocol:
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("PAGE_TYPE", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * The parameter shadows the field, hence the this. prefix when storing it.
     */
    private void startCountdown(int countdownSeconds) {
        if (null == countdownTimer) {
            countdownTimer = new Timer(true);
        }
        this.countdownSeconds = countdownSeconds;
        countdownTask = new RegisterCountdownTask();
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    private void stopCountdown() {
        // Cancels both and clears both references, so a later startCountdown builds a fresh timer.
        if (null != countdownTimer && null != countdownTask) {
            countdownTask.cancel();
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1007 matches the call in onValidateTokenReceived. A missing time extra
        // gives 0, so the first tick goes straight to the else branch and re-enables the button.
        if (requestCode == 1007 && data != null) {
            stopCountdown();
            startCountdown(data.getIntExtra("time", 0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidateTokenReceived(String token) {
        Intent intent = new Intent(context, RegisterVerificationActivity.class);
        intent.putExtra("REAL_NAME", edtName.getText().trim());
        intent.putExtra("PHONE_NUMBER", edtPhone.getText().trim());
        // The result comes back through onActivityResult under this same request code.
        startActivityForResult(intent, 1007);
    }

    @Override
    public void onVerifySuccess(String msg) {
    }


    /* ----------------------------- 计时任务 ------------------------- */
    private class RegisterCountdownTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread and only signals countdownHandler.
            countdownHandler.sendEmptyMessage(0);
        }
    }
}
