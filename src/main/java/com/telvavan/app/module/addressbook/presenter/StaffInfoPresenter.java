/*
 * Loads one staff profile through StaffInfoModel and shows it on a UserView. loadStaffInfo passes
 * the id to the model and relays the UserInfo to showUser, or the failure message to showError.
 * The class implements no contract interface, so callers must hold it by its own type.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.contract.UserContract.UserLoader;
import com.telvavan.app.module.addressbook.contract.UserContract.UserView;
import com.telvavan.app.module.addressbook.model.StaffInfoModel;
import com.telvavan.app.module.user.bean.UserInfo;

public class StaffInfoPresenter {

    private UserView view;
    private UserLoader model;

    private Context context;

    public StaffInfoPresenter(UserView view, Context context) {
        this.context = context;
        bindView(view);
    }

    public void bindView(UserView view) {
        this.model = new StaffInfoModel(context);
        this.view = view;
    }

    public void loadStaffInfo(long id) {
        // The model reports failures with exception messages that can be null, so showError may
        // receive null.
        model.getStaffInfo(id, new DataCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                view.showUser(info);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


}
