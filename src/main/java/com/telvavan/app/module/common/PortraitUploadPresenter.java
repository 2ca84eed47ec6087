/*
 * Runs a portrait upload in two calls that must come in order. First, getUploadToken asks the
 * upload model for a token and remembers the image prefix it returns. Then the view uploads
 * through uploadImage, whose success joins that prefix with the stored key to form the URL handed
 * back. A failure in either step reaches the view as a toast message.
 */
package com.telvavan.app.module.common;

import android.content.Context;

import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.result.GetUpTokenResult;

import java.io.File;

/**
 * Uploads a portrait through UploadModel (token type 1) and hands back its URL.
 */
public class PortraitUploadPresenter implements PortraitUploadContract.Presenter {

    private static final int TOKEN_TYPE_PORTRAIT = 1;

    private final PortraitUploadContract.View view;
    private final UploadContract.UploadModelApi model;
    /**
     * Shared by the two callbacks; it stays "" if uploadImage runs before a token arrives, and the
     * view then gets the bare key.
     */
    private String imagePrefix = "";

    public PortraitUploadPresenter(PortraitUploadContract.View view, Context context) {
        this.view = view;
        this.model = new UploadModel(context);
    }

    @Override
    public void getUploadToken(long staffId) {
        model.requestUploadToken(TOKEN_TYPE_PORTRAIT, staffId, new DataCallback<GetUpTokenResult>() {
            @Override
            public void onSuccess(GetUpTokenResult result) {
                // A null prefix becomes "", so the joined URL never starts with "null".
                imagePrefix = result.getImagePrefix() == null ? "" : result.getImagePrefix();
                view.uploadAvatar(result);
            }

            @Override
            public void onFailure(String error) {
                view.showToast(error);
            }
        });
    }

    @Override
    public void uploadImage(long staffId, File file, String uploadToken, String key, UploadOptions options) {
        model.uploadFile(staffId, file, uploadToken, key, options, new DataCallback<String>() {
            @Override
            public void onSuccess(String uploadedKey) {
                // A prefix of img/ and a key of a.jpg give img/a.jpg.
                view.updateGroupAvatarUrl(imagePrefix + uploadedKey);
            }

            @Override
            public void onFailure(String error) {
                view.showToast(error);
            }
        });
    }
}
