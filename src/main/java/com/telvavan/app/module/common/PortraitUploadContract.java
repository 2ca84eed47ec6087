package com.telvavan.app.module.common;

import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.module.common.result.GetUpTokenResult;

import java.io.File;

/**
 * 头像上传: token, then the Qiniu upload, then the image URL to save.
 */
public interface PortraitUploadContract {

    interface Presenter {
        void getUploadToken(long staffId);

        void uploadImage(long staffId, File file, String uploadToken, String key, UploadOptions options);
    }

    interface View {
        /** The token arrived: upload the picked image with it. */
        void uploadAvatar(GetUpTokenResult tokenResult);

        /** The image is stored: its URL (image prefix + key) is to be saved. */
        void updateGroupAvatarUrl(String imgUrl);

        void showToast(String msg);
    }
}
