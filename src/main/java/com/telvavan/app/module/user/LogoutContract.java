/*
 * Declares the logout roles: the presenter takes a token, the model reports the server's message
 * string through a DataCallback<String>, and the view shows either that success text or an error.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.DataCallback;

public interface LogoutContract {
    interface LogoutModel {
        void logout(String token, DataCallback<String> callback);
    }

    interface LogoutView {
        void showError(String err);
        void showSuccess(String result);
    }

    interface LogoutPresenter {
        void logout(String token);
    }
}
