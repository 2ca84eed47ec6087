/*
 * Relays profile loading and avatar upload to UserInfoApi and maps each result to the view: a
 * UserInfo to showUserInfo, a coded error to showFailure, the new portrait value to showAvatarUrl
 * and an upload error text to showError.
 */
package com.telvavan.app.module.user;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.user.bean.UserInfo;

import java.io.File;

public class UserInfoPresenterImpl implements UserInfoContract.UserInfoPresenter {
    private UserInfoContract.UserInfoView view;
    private UserInfoContract.UserInfoModel model;
    private Context context;

    /**
     * attachView runs in the constructor, so model is set before either call can be made.
     */
    public UserInfoPresenterImpl(UserInfoContract.UserInfoView view, Context context) {
        this.context = context;
        attachView(view);
    }

    @Override
    public void getUserInfo(String userId, String yzm) {
        model.getUserInfo(userId, yzm, new CodedCallback() {
            @Override
            public void onSuccess(Object o) {
                // The cast matches UserInfoApi.getUserInfo, whose only onSuccess call passes the
                // result of parseUserInfo.
                view.showUserInfo((UserInfo) o);
            }

            @Override
            public void onError(int code, String err) {
                view.showFailure(code, err);
            }
        });
    }

    @Override
    public void uploadAvatar(long staffId, File result) {
        model.uploadAvatar(staffId, result, new UploadCallback() {
            @Override
            public void onSuccess(Object result) {
                // The value is the portrait string that updatePortrait reads from the reply, as a
                // String.
                view.showAvatarUrl((String) result);
            }

            @Override
            public void onFailure(String err) {
                view.showError(err);
            }
        });
    }

    /**
     * Builds a new model on each call. The callbacks read view when replies arrive, so a
     * reattached view also receives the results of earlier requests.
     */
    public void attachView(UserInfoContract.UserInfoView view) {
        this.model = new UserInfoApi(context);
        this.view = view;
    }
}
