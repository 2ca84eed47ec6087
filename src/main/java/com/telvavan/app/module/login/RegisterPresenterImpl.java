/*
 * Forwards registration from the view to RegisterModelImpl and maps its DataCallback onto the
 * view. Success calls onRegisterSuccess and drops the returned data; a failure message goes to
 * showError unchanged.
 */
package com.telvavan.app.module.login;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter{
    private Context context;
    private RegisterContract.RegisterView view;
    private RegisterContract.RegisterModel model;

    public RegisterPresenterImpl(RegisterContract.RegisterView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Rebuilds the model on every call. The constructor uses it, so both fields are set before
     * register.
     */
    public void attachView(RegisterContract.RegisterView view){
        model = new RegisterModelImpl(context);
        this.view = view;
    }


    @Override
    public void register(String phoneNum, String realName, String pwd, int registerFrom) {
        model.register(phoneNum, realName, pwd, registerFrom, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                view.onRegisterSuccess();
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }
}
