/*
 * Connects an AppVersionView to an AppVersionModelImpl. checkVersion starts the model's request
 * and routes its success or failure straight to showVersion or showVersionError.
 */
package com.telvavan.app.module.common;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.AppVersionBean;

/**
 * 获取最新app版本presenter实现类
 */
public class AppVersionPresenterImpl implements AppVersionContract.AppVersionPresenter {
    private Context context;
    private AppVersionContract.AppVersionView view;
    private AppVersionContract.AppVersionModel model;

    public AppVersionPresenterImpl(AppVersionContract.AppVersionView view, Context context) {
        // context must be set before attachView runs, because attachView hands it to the new
        // model.
        this.context = context;
        attachView(view);
    }

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(AppVersionContract.AppVersionView view) {
        // Each call builds a fresh model, so attaching a view again also replaces the model.
        model = new AppVersionModelImpl(context);
        this.view = view;
    }

    @Override
    public void checkVersion() {
        model.requestVersion(new DataCallback<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean appVersionBean) {
                view.showVersion(appVersionBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showVersionError(msg);
            }
        });
    }

}
