/*
 * Groups the view, presenter and model roles for checking the latest app version: the presenter's
 * checkVersion asks the model, and its DataCallback result ends in showVersion or
 * showVersionError.
 */
package com.telvavan.app.module.common;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.AppVersionBean;

public interface AppVersionContract {
    /**
     * 定义的view
     */
    interface AppVersionView {
        void showVersion(AppVersionBean appVersionBean);
        void showVersionError(String msg);
    }
    /**
     * 定义presenter接口
     */
    interface AppVersionPresenter {
        void checkVersion();
    }
    /**
     * 定义model接口
     */
    interface AppVersionModel{
        void requestVersion(DataCallback<AppVersionBean> callback);
    }
}
