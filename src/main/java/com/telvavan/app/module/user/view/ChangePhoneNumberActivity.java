/*
 * Lets the user enter a new phone number, checks its format, asks for confirmation in a dialog,
 * and then requests a verification code through VerificationPresenter. The activity acts as the
 * presenter's view, and onValidateTokenReceived opens VerifyNewPhoneNumActivity with the number
 * and closes this screen. The typed number is read once, at the next-step click, and kept in
 * phoneNumber. The dialog text, the code request and the hand-off to the next screen all reuse
 * that copy.
 */
package com.telvavan.app.module.user.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.config.AppConstants;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.VerificationContract;
import com.telvavan.app.module.common.VerificationPresenter;
import com.telvavan.app.utils.Validator;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;

public class ChangePhoneNumberActivity extends BaseActivity implements VerificationContract.VerificationViewApi {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.edt_new_phone_number)
    ClearEditText edtNewPhoneNumber;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Trimmed number captured when next step is clicked. The confirm dialog, the code request and
     * the extra for the next screen all read this copy, not the edit box.
     */
    private String phoneNumber;

    /**
     * Held so onValidateTokenReceived can close the confirm dialog if it is still showing. It
     * stays null until the first confirm dialog is built.
     */
    private CustomDialog dialog;

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Next step is enabled as soon as the box holds any character, including spaces. The
            // format check happens only on click.
            btnNextStep.setEnabled(s.length() > 0);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(R.string.change_phone_number);

        edtNewPhoneNumber.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_next_step})
    public void onViewClicked(View view) {
        if (!isClicked()) return;

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next_step:
                phoneNumber = edtNewPhoneNumber.getText().toString().trim();
                // Accepts exactly 11 digits: a three-digit prefix from the listed groups followed
                // by eight digits. For example, 13912345678 passes via 13[0-9], while a prefix
                // such as 120 fails and shows the format toast.
                if (!Validator.validate("^((13[0-9])|(14[0-9])|(15[0-35-9])|(16[567])|(17[0-9])|(18[0-9])|(19[189])|(110))\\d{8}$", phoneNumber)) {
                    Toast.makeText(mContext, R.string.msg_the_phone_number_format_is_not_correct, Toast.LENGTH_SHORT).show();
                } else {
                    showConfirmDialog();
                }
                break;
        }
    }

    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("确认手机号");
        builder.setMessage("我们将发送验证码短信到这个号码\r\n" + phoneNumber);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new presenter is created for each confirmation and bound to this activity as
                // its view, so its replies come back through the VerificationViewApi methods
                // below.
                VerificationPresenter verificationPresenter = new VerificationPresenter(ChangePhoneNumberActivity.this, mContext);
                verificationPresenter.requestVerificationCode(phoneNumber, AppConstants.SmsCodeType.TYPE_CHANGE_PHONE_NUMBER.value());
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // The dialog can only be closed by its two buttons, so the user must either confirm or
        // cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidateTokenReceived(String validateToken) {
        // Closes the confirm dialog if it is still visible before leaving. The null check covers a
        // callback arriving when no dialog was ever built.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(mContext, VerifyNewPhoneNumActivity.class);
        // The number is passed under the key PHONE_NUMBER. The finish call afterwards removes this
        // screen from the back stack.
        intent.putExtra("PHONE_NUMBER", phoneNumber);
        startActivity(intent);
        finish();
    }

    @Override
    public void onVerifySuccess(String validateToken) {

    }
}
