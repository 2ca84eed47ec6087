/*
 * Passes a token check from a LoginTokenView to LoginTokenModelImpl and maps the CodedCallback
 * result to onLoginSuccess, or to onLoginFailed with the code and message unchanged.
 */
package com.telvavan.app.module.common;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;

/**
 * loginToken presenter实现类
 */
public class LoginTokenPresenterImpl implements LoginTokenContract.LoginTokenPresenter {
    private Context context;
    private LoginTokenContract.LoginTokenView view;
    private LoginTokenContract.LoginTokenModel model;

    public LoginTokenPresenterImpl(LoginTokenContract.LoginTokenView view, Context context) {
        // context is stored first because attachView builds the model from it.
        this.context = context;
        attachView(view);
    }

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(LoginTokenContract.LoginTokenView view) {
        model = new LoginTokenModelImpl(context);
        this.view = view;
    }

    @Override
    public void checkLoginToken(String token, long userId) {
        model.checkLoginToken(token, userId, new CodedCallback() {
            @Override
            public void onSuccess(Object object) {
                // The success object is ignored; the model passes null.
                view.onLoginSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                view.onLoginFailed(code, msg);
            }
        });
    }
}
