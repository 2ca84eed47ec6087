/*
 * Forwards a logout token to LogoutApi and shows the outcome on the view. The callback is a raw
 * DataCallback, so onSuccess receives an Object and casts it back to the String the model
 * delivers.
 */
package com.telvavan.app.module.user;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

public class LogoutPresenterImpl implements LogoutContract.LogoutPresenter {
    private LogoutContract.LogoutView view;
    private LogoutContract.LogoutModel model;
    private Context context;

    public LogoutPresenterImpl(LogoutContract.LogoutView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a new model each time. The callback reads view when the reply arrives, so the most
     * recently attached view receives the result.
     */
    public void attachView(LogoutContract.LogoutView view) {
        this.model = new LogoutApi(context);
        this.view = view;
    }

    @Override
    public void logout(String token) {
        model.logout(token, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                showSuccess((String) result);
            }

            // A plain helper inside the anonymous class, not an override; it only forwards the
            // text to the view.
            public void showSuccess(String result) {
                view.showSuccess(result);
            }

            @Override
            public void onFailure(String err) {
                view.showError(err);
            }
        });
    }

}
