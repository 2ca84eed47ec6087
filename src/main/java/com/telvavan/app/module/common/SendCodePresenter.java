/*
 * Tells the view that a send has started, then asks the verification model to send a code of the
 * given type to the phone. It then reports either a formatted success text or the model's failure
 * message.
 */
package com.telvavan.app.module.common;

import android.content.Context;

import com.telvavan.app.R;
import com.telvavan.app.api.DataCallback;

/**
 * Sends an SMS verification code through the verification model and tells a ChangePhoneView how
 * it went.
 */
public class SendCodePresenter {

    private ChangePhoneContract.ChangePhoneView view;
    private VerificationModel model;
    private Context context;

    public SendCodePresenter(ChangePhoneContract.ChangePhoneView view, Context context) {
        this.view = view;
        this.context = context;
        this.model = new VerificationModel(context);
    }

    public void sendCode(final String phone, int type) {
        view.onSendCodeStart(phone);
        model.requestVerificationCode(phone, type, new DataCallback<String>() {
            @Override
            public void onSuccess(String token) {
                // The returned token is not passed on; the success text is the string resource
                // filled in with the phone number.
                view.onSendCodeSuccess(context.getString(R.string.v_code_send_to_phone_success, phone));
            }

            @Override
            public void onFailure(String msg) {
                view.onSendCodeFailed(msg);
            }
        });
    }
}
