/*
 * Declares the roles for checking a saved login token: the presenter's checkLoginToken passes
 * token and user id to the model, and its CodedCallback result becomes onLoginSuccess or
 * onLoginFailed with a code.
 */
package com.telvavan.app.module.common;

import com.telvavan.app.api.CodedCallback;

public interface LoginTokenContract {
    /**
     * 定义的view
     */
    interface LoginTokenView {
        void onLoginSuccess();

        void onLoginFailed(int code, String msg);
    }

    /**
     * 定义presenter接口
     */
    interface LoginTokenPresenter {
        void checkLoginToken(String token, long userId);
    }

    /**
     * 定义model接口
     */
    interface LoginTokenModel{
        void checkLoginToken(String token, long userId, CodedCallback callback);
    }

}
