package com.telvavan.app.module.common;

import android.content.Context;

import com.telvavan.app.api.DataCallback;

/**
 * 删除图片presenter实现类
 */
public class DeletePicPresenterImpl implements DeletePicContract.DeletePicPresenter {
    /**
     * Presenter that shows the delete result on the view.
     */
    private Context context;
    private DeletePicContract.DeletePicView view;
    private DeletePicContract.DeletePicModel model;

    public DeletePicPresenterImpl(DeletePicContract.DeletePicView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(DeletePicContract.DeletePicView view) {
        // Model creation depends on the context assigned in the constructor.
        model = new DeletePicModelImpl(context);
        this.view = view;
    }


    @Override
    public void deletePics(String imgUrls) {
        model.deletePics(imgUrls, new DataCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                showResult(msg);
            }

            // Failures are passed to the view as well, so it hears about every delete result.
            @Override
            public void onFailure(String msg) {
                showResult(msg);
            }

            // Named helper inside the callback; onSuccess and onFailure call it.
            public void showResult(String msg) {
                view.showDeleteResult(msg);
            }
        });
    }
}
