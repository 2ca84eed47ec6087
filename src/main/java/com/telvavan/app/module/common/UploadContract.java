/*
 * Defines the three layers of the upload flow. The model fetches an upload token and uploads a
 * file, reporting through DataCallback. The presenter offers the same two calls without callbacks.
 * The view receives the token, the uploaded key or an error message.
 */
package com.telvavan.app.module.common;

import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.result.GetUpTokenResult;

import java.io.File;

/**
 * @Class: UploadContract
 * @Description: 文件上传
 */
public interface UploadContract {
    interface UploadModelApi {
        void requestUploadToken(int type,long id,DataCallback<GetUpTokenResult> callback);

        void uploadFile(long id,File file,String uploadToken,String key, UploadOptions options,DataCallback<String> callback);
    }
    interface UploadPresenterApi {
        void requestUploadToken(int type,long id);

        void uploadFile(long id,File file,String uploadToken,String key, UploadOptions options);
    }
    interface UploadViewApi {
        void onTokenReceived(GetUpTokenResult getUpTokenResult);

        void onUploadError(String msg);

        void onUploadSuccess(String key);
    }
}
