/*
 * Lets the user enter a new phone number, checks its format, asks for confirmation in a dialog and
 * then requests an SMS code for a phone change through SendCodePresenter. A text watcher enables
 * the confirm button only while the field holds text, and the click handler validates the number
 * and opens the dialog. The presenter reports back through the ChangePhoneView callbacks.
 * phoneNumber is captured at click time and reused by the dialog, the send request and the
 * hand-off to the verification screen.
 */
package com.telvavan.app.module.user.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.config.AppConstants;
import com.telvavan.app.utils.Validator;
import com.telvavan.app.module.common.ChangePhoneContract;
import com.telvavan.app.module.common.SendCodePresenter;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;

/**
 * Description ：修改手机号 - 输入新手机号
 */

public class FragmentNewPhoneNumber extends BaseFragment implements ChangePhoneContract.ChangePhoneView {

    @BindView(R.id.edt_new_phone_number)
    ClearEditText edtNewPhoneNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Set in initViews and cleared in onDestroyView; onSendCodeSuccess treats null here as a sign
     * that the view is gone.
     */
    private Context context;
    /**
     * Trimmed input saved by onViewClicked; the dialog message, the send request and the next
     * screen all read this copy rather than the field.
     */
    private String phoneNumber;
    /**
     * Kept so onSendCodeSuccess can dismiss the dialog once the code has been sent.
     */
    private CustomDialog confirmDialog;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_phone_number, container, false);
        // Binding must happen before initViews, which uses edtNewPhoneNumber.
        unbinder = ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    protected void initViews() {
        context = getContext();

        edtNewPhoneNumber.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ButterKnife bindings; the bound view fields are null after this.
        unbinder.unbind();
        context = null;
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked() {
        phoneNumber = edtNewPhoneNumber.getText().toString().trim();
        // The number must be exactly 11 digits: an allowed three-digit prefix followed by eight
        // digits. For example, 13812345678 matches as prefix 138 plus 12345678, while 12345678901
        // fails because 123 is not an allowed prefix.
        if (!Validator.validate("^((13[0-9])|(14[57])|(15[0-35-9])|(17[035-8])|(18[0-9])|166|198|199|(147))\\d{8}$", phoneNumber)) {
            Toast.makeText(context, R.string.msg_the_phone_number_format_is_not_correct, Toast.LENGTH_SHORT).show();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Description   弹出对话框，确认新手机号
     */
    private void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("确认手机号")
                .setMessage("我们将发送验证码短信到这个号码\r\n" + phoneNumber)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // A new presenter is created for each confirmation, with this fragment as
                        // the view that receives the onSendCode callbacks; the dialog stays open
                        // until onSendCodeSuccess dismisses it.
                        new SendCodePresenter(FragmentNewPhoneNumber.this, getContext()).sendCode(phoneNumber, AppConstants.SmsCodeType.TYPE_CHANGE_PHONE_NUMBER.value());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        confirmDialog = builder.create();
        // The dialog cannot be closed by tapping outside it or by Back, so only its two buttons
        // end it.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }


    @Override
    public void onSendCodeStart(String phone) {

    }

    @Override
    public void onSendCodeSuccess(String msg) {
        confirmDialog.dismiss();

        // Returns early when the view was destroyed or the fragment is detached, since the toast
        // and the new activity need a live context.
        if (context == null || getActivity() == null) {
            return;
        }

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(context, VerifyNewPhoneNumActivity.class);
        // The number is passed under the PHONE_NUMBER key, and the host activity is finished, so
        // Back does not return to this step.
        intent.putExtra("PHONE_NUMBER", phoneNumber);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSendCodeFailed(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Description  输入监听，是否能可以继续下一步
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Both checks read the field's current text; any non-empty text enables the button,
            // and format checking waits until the click.
            if (edtNewPhoneNumber.getText().length() > 0 && charSequence.length() > 0) {
                btnConfirm.setEnabled(true);
                btnConfirm.setBackgroundResource(R.drawable.selector_confirm_btn);
            } else {
                btnConfirm.setEnabled(false);
                btnConfirm.setBackgroundResource(R.drawable.btn_confirm_gray);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
