/*
 * Declares the login screen's three roles: the view receives outcomes, the presenter takes user
 * actions, and the model sends the login and captcha requests and answers through CodedCallback,
 * typed as Bitmap for captchas.
 */
package com.telvavan.app.module.login;

import android.graphics.Bitmap;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.login.bean.LoginReq;

public interface LoginContract {
    //P包含的方法
    interface LoginPresenter{
        void login(LoginReq loginReq);
        void getCaptcha(String loginNum);
    }

    interface LoginModel{
        void login(LoginReq loginReq, CodedCallback callback);
        void getCaptcha(String loginNum, CodedCallback<Bitmap> callback);

    }

    interface LoginView{
        void onLoginSuccess();
        void showError(int code,String error);
        void showFirstLogin(boolean isFirstLogin);
        void showCaptcha(Bitmap captcha);
    }

}
