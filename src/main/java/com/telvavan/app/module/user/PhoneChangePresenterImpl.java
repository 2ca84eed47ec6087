/*
 * Passes a phone-change request from the view to a PhoneChangeModelImpl and routes the server's
 * message to showSuccess or showError. The context must be set before attachView builds the model
 * from it.
 */
package com.telvavan.app.module.user;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

public class PhoneChangePresenterImpl implements UserContract.PhoneChangePresenter {
    private UserContract.PhoneChangeView view;
    private UserContract.PhoneChangeModel model;
    private Context context;

    public PhoneChangePresenterImpl(UserContract.PhoneChangeView view, Context context) {
        this.context = context;
        attachView(view);
    }
    /**
     * Reattaching replaces the model. Callbacks read the view field when they fire, so the newest
     * view receives results.
     */
    public void attachView(UserContract.PhoneChangeView view) {
        model = new PhoneChangeModelImpl(context);
        this.view = view;
    }

    @Override
    public void changePhone(long staffId,String newPhoneNum) {
        model.changePhone(staffId,newPhoneNum, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showSuccess(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
