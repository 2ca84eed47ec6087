/*
 * Passes password requests from the view to ResetPasswordModelImpl. Both operations report through
 * the same two view methods, so the view shows the message text without learning which operation
 * produced it.
 */
package com.telvavan.app.module.login;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

public class ResetPasswordPresenterImpl  implements ResetPasswordContract.ResetPasswordPresenter{
    private Context context;
    private ResetPasswordContract.ResetPasswordView view;
    private ResetPasswordContract.ResetPasswordModel model;

    public ResetPasswordPresenterImpl(ResetPasswordContract.ResetPasswordView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a new model on each call. The constructor calls it, so model and view are ready
     * before any request.
     */
    public void attachView(ResetPasswordContract.ResetPasswordView view){
        model = new ResetPasswordModelImpl(context);
        this.view = view;
    }


    @Override
    public void setPassword(String phoneNum, String newPassword) {
        model.setPassword(phoneNum, newPassword, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The server's msg arrives here as data and is shown as the success message.
                view.onSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void setPasswordForFirstLogin(long staffId,String newPwd) {
        model.setPasswordForFirstLogin(staffId, newPwd, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The first-login change reports through the same onSuccess as the reset, with the
                // server's msg as its text.
                view.onSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }
}
