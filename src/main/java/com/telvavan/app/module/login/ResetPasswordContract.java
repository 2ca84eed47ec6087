/*
 * Declares the password roles: resetting by phone number, and replacing the password on first
 * login by staff id. Both answer through DataCallback<String> and report to a single view as a
 * success or error message.
 */
package com.telvavan.app.module.login;

import com.telvavan.app.api.DataCallback;

public interface ResetPasswordContract {
    //P包含的方法
    interface ResetPasswordPresenter {
        void setPassword(String phoneNum, String newPassword); // 重置密码

        void setPasswordForFirstLogin(long staffId, String newPwd);// 首次登陆修改密码
    }

    interface ResetPasswordModel {
        void setPassword(String phoneNum, String newPassword, DataCallback<String> callback);

        void setPasswordForFirstLogin(long staffId, String newPwd, DataCallback<String> callback);
    }

    interface ResetPasswordView {
        void onSuccess(String message);

        void showError(String message);
    }

}
