/*
 * Runs group saving and file uploads on a FileUploadModel and reports the results to a
 * FileUploadContract.Listener. Both operations deliver their result string to onUploadSuccess, but
 * failures take different routes: saveGroup calls onUploadFailure, while uploadFile calls
 * onUploadError.
 */
package com.telvavan.app.module.message;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

import java.io.File;

public class FileUploadPresenter{

    private Context context;
    private FileUploadContract.Model model;
    private  FileUploadContract.Listener view;

    public FileUploadPresenter(FileUploadContract.Listener view, Context context) {

        this.context = context;
        attachView(view);

    }


    /**
     * Rebuilds the model from the stored context on every call, so the constructor must set
     * context before attaching.
     */
    public void attachView(FileUploadContract.Listener view) {

        model = new FileUploadModel(context);
        this.view = view;
    }


    /**
     * imageUrl is passed on as the image URL; null or empty leaves the image out of the request.
     */
    public void saveGroup(long staffId, String groupName, String staffIds, String imageUrl){
        model.saveGroup(staffId, groupName, staffIds, imageUrl, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                // The model's saveGroup passes the server's msg String on success, so this cast
                // holds.
                String r = (String)result;
                view.onUploadSuccess(r);
            }

            @Override
            public void onFailure(String error) {
                view.onUploadFailure(error);

            }
        });
    }


    public void uploadFile(long staffId,File file){
        model.uploadFile(staffId, file, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                // For uploadFile the String is the storage key of the uploaded file.
                String r = (String)result;
                view.onUploadSuccess(r);
            }

            @Override
            public void onFailure(String error) {
                view.onUploadError(error);
            }
        });
    }
}
