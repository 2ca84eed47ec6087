/*
 * Declares the view, presenter and model roles for changing a staff member's phone number; the
 * model answers through a DataCallback carrying the server's message text.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.DataCallback;

public interface UserContract {
    interface PhoneChangeView {
        void showError(String message);
        void showSuccess(String msg);

    }

    interface PhoneChangePresenter {
        void changePhone(long staffId, String newPhoneNum);
    }

    interface PhoneChangeModel {
        void changePhone(long staffId, String newPhoneNum, DataCallback<String> callback);
    }
}
