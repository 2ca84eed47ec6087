/*
 * Forwards verification requests from a view to VerificationModel and maps each callback onto the
 * view. A received token goes to onValidateTokenReceived, a verify message goes to
 * onVerifySuccess, and a failure from either call goes to onError.
 */
package com.telvavan.app.module.common;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

/**
 * @Class: VerificationPresenter
 * @Description: 短信验证码
 */
public class VerificationPresenter implements VerificationContract.VerificationPresenterApi  {
    private VerificationContract.VerificationViewApi view;
    private VerificationContract.VerificationModelApi model;
    private Context context;

    /**
     * context is stored before attachView runs, because attachView creates the VerificationModel
     * with it.
     */
    public VerificationPresenter(VerificationContract.VerificationViewApi view, Context context) {
        this.context=context;
        attachView(view);
    }

    /**
     * Each call replaces the view and builds a new VerificationModel from the stored context.
     */
    public void attachView(VerificationContract.VerificationViewApi view) {
        this.model=new VerificationModel(context);
        this.view=view;
    }

    @Override
    public void requestVerificationCode(String phone,int type) {
        model.requestVerificationCode(phone,type, new DataCallback<String>() {
            @Override
            public void onSuccess(String token) {
                // The token may be null or empty when the server sent none; it is passed on
                // unchanged.
                notifyValidateTokenReceived(token);
            }

            @Override
            public void onFailure(String msg) {
                view.onError(msg);

            }

            public void notifyValidateTokenReceived(String token) {
                view.onValidateTokenReceived(token);
            }
        });
    }

    @Override
    public void verifyCode(String phone, String code, int type,String validateToken) {
        model.verifyCode(phone, code,type,validateToken, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                notifyVerifySuccess(message);
            }

            @Override
            public void onFailure(String msg) {
                view.onError(msg);

            }

            public void notifyVerifySuccess(String message) {
                view.onVerifySuccess(message);
            }
        });
    }
}
