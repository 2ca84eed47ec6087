/*
 * Declares the model role that delivers a NoticeBean, or a failure message, through a
 * DataCallback.
 */
package com.telvavan.app.module.common;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.NoticeBean;

/**
 * 工作通知契约类
 */
public interface NoticeContract {

    /**
     * Model 接口
     */
    interface NoticeModel {
        void fetchNotices(DataCallback<NoticeBean> callback);
    }
}
