package com.telvavan.app.module.message;

import com.telvavan.app.api.DataCallback;

import java.io.File;

/**
 * Contract for uploading a file under an object number.
 */
public interface FileUploadContract {

    interface Model {
        void uploadFile(long objectNum, File file, DataCallback<String> callback);
        /**
         * Takes a path and metadata instead of a File; the callback is a raw DataCallback.
         */
        void uploadFileWithInfo(long objectNum, String filePath, String fileType, String fileName, DataCallback dcb);
    }

    interface Listener {
        void onUploadSuccess(String msg);
        void onUploadFailure(String msg);
        void onUploadError(String msg);
    }
}
