/*
 * Defines the SMS verification-code flow in three layers. The model sends and checks codes for a
 * phone and type through DataCallback, and the presenter exposes the same calls. The view receives
 * a validate token, a success message or an error.
 */
package com.telvavan.app.module.common;

import com.telvavan.app.api.DataCallback;

/**
 * @Class: VerificationContract
 * @Description: 短信验证码
 */
public interface VerificationContract {
    interface VerificationModelApi {
        void requestVerificationCode(String phone,int type,DataCallback<String> callback);

        void verifyCode(String phone, String code, int type,String validateToken,DataCallback<String> callback);
    }
    interface VerificationPresenterApi {
        void requestVerificationCode(String phone,int type);
        void verifyCode(String phone, String code, int type,String validateToken);
    }
    interface VerificationViewApi {
        void onError(String msg);

        void onValidateTokenReceived(String token);

        void onVerifySuccess(String msg);
    }
}
