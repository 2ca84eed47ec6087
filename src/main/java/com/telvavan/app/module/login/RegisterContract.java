/*
 * Declares the registration roles: the presenter takes the form values, the model sends them and
 * answers through DataCallback, and the view shows success or an error message.
 */
package com.telvavan.app.module.login;

import com.telvavan.app.api.DataCallback;

public interface RegisterContract {
    //P包含的方法
    interface RegisterPresenter{
        void register(String phoneNum,String realName,String pwd,int registerFrom);
    }

    interface RegisterModel{
        void register(String phoneNum,String realName,String pwd,int registerFrom,DataCallback callback);
    }

    interface RegisterView{
        void onRegisterSuccess();

        void showError(String message);
    }

}
