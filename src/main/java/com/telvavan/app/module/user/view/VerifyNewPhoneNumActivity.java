/*
 * Verifies a new phone number by SMS code and then applies the change. The number arrives as the
 * PHONE_NUMBER intent extra, and a 120-second countdown starts at once and again on each resend. A
 * daemon Timer drives the countdown: its task posts message 0 to a Handler once a second, and the
 * Handler updates the resend button. When the code input is complete the verification presenter
 * checks the code. onVerifySuccess then asks the phone-change presenter to update the current
 * user, and showSuccess saves the number, sends a DataMap to the event bus and closes the screen.
 */
package com.telvavan.app.module.user.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.config.AppConstants;
import com.telvavan.app.module.common.VerificationContract;
import com.telvavan.app.module.common.VerificationPresenter;
import com.telvavan.app.module.user.PhoneChangePresenterImpl;
import com.telvavan.app.module.user.UserContract;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.widget.VerificationCodeInput;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyNewPhoneNumActivity extends BaseMvpActivity implements VerificationContract.VerificationViewApi, UserContract.PhoneChangeView {
    @BindView(R.id.view_code)
    VerificationCodeInput viewCode;
    @BindView(R.id.tv_send_success)
    TextView tvSendSuccess;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;

    private String verifyCode;
    private String phoneNumber;
    /**
     * The same code type goes with both the request for a code and the check of it.
     */
    private final int verifyType = AppConstants.SmsCodeType.TYPE_CHANGE_PHONE_NUMBER.value();
    private VerificationContract.VerificationPresenterApi verifyCodePresenter;
    private UserContract.PhoneChangePresenter changePhonePresenter;

    /*********************倒计时代码*********************************/
    private int remainingSeconds = 0;
    Timer countdownTimer;
    TimerTask countdownTask;

    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starting from 120, the first tick shows "120s" and leaves 119; the 121st tick finds
            // 0, so it re-enables the button and stops the ticks.
            if (msg.what == 0 && remainingSeconds > 0) {
                //倒计时
                btnGetCode.setEnabled(false);
                btnGetCode.setText(Integer.toString(remainingSeconds--) + "s");
            } else {
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.get_vCode);
                if (null != countdownTimer && null != countdownTask) {
                    // Only the task is cancelled; the Timer is kept and reused by the next
                    // startCountdown.
                    countdownTask.cancel();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_new_phone_num);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
        tvSendSuccess.setText(getString(R.string.v_code_send_to_phone_success, phoneNumber));
        viewCode.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                verifyCode = code;
                // Checking starts as soon as the input reports a complete code, without a separate
                // confirm step.
                verifyCodePresenter.verifyCode(phoneNumber, verifyCode, verifyType, null);
            }
        });
        verifyCodePresenter = new VerificationPresenter(this, mContext);
        changePhonePresenter = new PhoneChangePresenterImpl(this, mContext);
        // The countdown starts immediately; this screen requests no code until the resend button
        // is pressed.
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countdownTimer && null != countdownTask) {
            // Cancelling the task stops further ticks from posting to the Handler after the
            // activity is gone.
            countdownTask.cancel();
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask = null;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_get_code:
                // The button is disabled while the countdown runs, so a resend is only possible
                // after it ends; the new task is scheduled on the same Timer.
                startCountdown();
                verifyCodePresenter.requestVerificationCode(phoneNumber, verifyType);
                break;
            default:
                break;
        }
    }

    private void startCountdown() {
        // The count resets to 120 seconds, and with a delay of 0 the first tick shows "120s" at
        // once.
        remainingSeconds = 120;
        if (null == countdownTimer) {
            countdownTimer = new Timer(true);
        }
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onValidateTokenReceived(String validateToken) {
        // The returned token isn't stored; this callback only confirms that a code was sent.
        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerifySuccess(String validateToken) {
        // Uses the cached current user id and the number from the intent; the verification token
        // isn't passed on.
        changePhonePresenter.changePhone(CacheManager.getInstance().getCurrentUserId(), phoneNumber);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Saves the new number in the login fields, then sends a DataMap with
        // ACTION_UPDATE_PHONE_NUMBER_SUCCESS to the default EventBus before closing.
        LoginHelper.getInstance(mContext).updateLoginField("SP_LOGIN_NUM", phoneNumber);
        org.greenrobot.eventbus.EventBus.getDefault().post(new DataMap("ACTION_UPDATE_PHONE_NUMBER_SUCCESS"));
        finish();
    }

    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's thread, so it only sends a message and leaves all view changes
            // to the Handler.
            countdownHandler.sendEmptyMessage(0);
        }
    }
}
