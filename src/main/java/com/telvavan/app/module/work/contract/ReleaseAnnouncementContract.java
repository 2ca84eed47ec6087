/*
 * Splits announcement publishing into model, presenter and view roles. The presenter's submit
 * takes the same arguments as the model's releaseAnnouncement, minus the callback. The view then
 * receives either onSubmitSuccess or onSubmitFailed, each with a message string.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;

/**
 * 发布公告
 */
public interface ReleaseAnnouncementContract {

    interface ReleaseAnnouncementModel {
        /**
         * The callback gets either a success message or an error message.
         */
        void releaseAnnouncement(long userId, int messageType, int dataType, String title, String content,
                                 String abstractContent, String coverBase64, String coverFileName, String sendList,
                                 DataCallback<String> callback);
    }

    interface ReleaseAnnouncementPresenter {
        void submit(long userId, int messageType, int dataType, String title, String content,
                    String abstractContent, String coverBase64, String coverFileName, String sendList);
    }

    interface ReleaseAnnouncementView {
        void onSubmitFailed(String errorMsg);

        void onSubmitSuccess(String msg);
    }
}
