package com.telvavan.app.module.common;

/**
 * The new-phone-number step: sending the SMS code to the new number.
 */
public interface ChangePhoneContract {

    interface ChangePhoneView {
        void onSendCodeStart(String phone);

        void onSendCodeSuccess(String msg);

        void onSendCodeFailed(String msg);
    }
}
