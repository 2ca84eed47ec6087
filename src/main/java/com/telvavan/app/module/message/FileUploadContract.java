package com.telvavan.app.module.message;

import com.telvavan.app.api.DataCallback;

import java.io.File;

/**
 * Contract for uploading a file under a staff id.
 */
public interface FileUploadContract {

    interface Model {
        void uploadFile(long staffId, File file, DataCallback<String> callback);
        /**
         * Takes the group name, staff ids and image URL; the callback is a raw DataCallback.
         */
        void saveGroup(long staffId, String groupName, String staffIds, String imageUrl, DataCallback callback);
    }

    interface Listener {
        void onUploadSuccess(String msg);
        void onUploadFailure(String msg);
        void onUploadError(String msg);
    }
}
