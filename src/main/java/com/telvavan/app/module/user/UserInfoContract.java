/*
 * Declares the profile screen roles. Profile-load errors reach the view with a numeric code
 * through showFailure via a CodedCallback, while avatar upload errors arrive as plain text through
 * showError via an UploadCallback.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.user.bean.UserInfo;

import java.io.File;

public interface UserInfoContract {
    interface UserInfoView{
        void showUserInfo(UserInfo result);
        void showError(String err);
        void showFailure(int code, String err);
        void showAvatarUrl(String url);
    }

    interface UserInfoPresenter{
        void getUserInfo(String userId, String yzm);
        void uploadAvatar(long staffId, File result);
    }

    interface UserInfoModel{
        void getUserInfo(String userId, String yzm, CodedCallback callback);
        void uploadAvatar(long staffId, File file, UploadCallback callback);
    }
}
