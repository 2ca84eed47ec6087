/*
 * Groups a view that shows a UserInfo or an error string with a loader that fetches it
 * asynchronously.
 */
package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.user.bean.UserInfo;

public interface UserContract {

    interface UserView {

        void showUser(UserInfo user);

        void showError(String error);
    }

    interface UserLoader {
        /**
         * Looks up one user by staffId.
         */
        void getStaffInfo(long staffId, DataCallback<UserInfo> callback);
    }
}
