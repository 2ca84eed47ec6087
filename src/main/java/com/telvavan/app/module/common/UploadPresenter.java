/*
 * Connects an upload view to UploadModel: each call is forwarded to the model, and its callback is
 * turned into the matching view method. Any model failure is shown through onUploadError.
 */
package com.telvavan.app.module.common;

import android.content.Context;

import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.result.GetUpTokenResult;

import java.io.File;

/**
 * @Class: UploadPresenter
 * @Description: 文件上传 p
 */
public class UploadPresenter implements UploadContract.UploadPresenterApi {
    private Context context;
    private UploadContract.UploadViewApi view;
    private UploadContract.UploadModelApi model;

    /**
     * context must be set before attachView runs, because attachView builds the UploadModel from
     * it; in the reverse order the model would receive a null context.
     */
    public UploadPresenter(UploadContract.UploadViewApi view,Context context) {
        this.context=context;
        attachView(view);
    }

    @Override
    public void requestUploadToken(int type,long id) {
        model.requestUploadToken(type,id, new DataCallback<GetUpTokenResult>() {
            @Override
            public void onSuccess(GetUpTokenResult getUpTokenResult) {
                view.onTokenReceived(getUpTokenResult);
            }

            @Override
            public void onFailure(String msg) {
                view.onUploadError(msg);
            }
        });
    }

    @Override
    public void uploadFile(long id, File file, String uploadToken, final String key, UploadOptions options) {
        model.uploadFile(id, file, uploadToken, key, options, new DataCallback<String>() {
            @Override
            public void onSuccess(String uploadedKey) {
                notifyUploadSuccess(uploadedKey);
            }

            @Override
            public void onFailure(String msg) {
                view.onUploadError(msg);
            }

            // reports the key that was passed to uploadFile
            public void notifyUploadSuccess(String uploadedKey) {
                view.onUploadSuccess(key);
            }
        });
    }

    /**
     * Replaces both the view and the model on every call, so a reattached view also gets a fresh
     * UploadModel with its own UploadManager.
     */
    public void attachView(UploadContract.UploadViewApi view) {
        this.model=new UploadModel(context);
        this.view=view;
    }
}
