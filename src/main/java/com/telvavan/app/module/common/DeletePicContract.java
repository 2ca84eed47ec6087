/*
 * Declares the roles for deleting images on the server: the presenter's deletePics passes the
 * image URL string to the model, and its String result reaches showDeleteResult.
 */
package com.telvavan.app.module.common;

import com.telvavan.app.api.DataCallback;

public interface DeletePicContract {
    /**
     * 定义的view
     */
    interface DeletePicView {
        void showDeleteResult(String msg);
    }

    /**
     * 定义presenter接口
     */
    interface DeletePicPresenter {
        void deletePics(String imgUrls);
    }

    /**
     * 定义model接口
     */
    interface DeletePicModel{
        void deletePics(String imgUrls, DataCallback<String> callback);
    }

}
