/*
 * Connects the announcement view to ReleaseAnnouncementModel. submit forwards its arguments
 * unchanged and turns the model's callback into view calls. On success it first posts a refresh
 * event on the default EventBus and then notifies the view. On failure it only passes the error
 * message on.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.ReleaseAnnouncementModel;
import com.telvavan.app.module.work.contract.ReleaseAnnouncementContract;
import com.telvavan.app.session.DataMap;

import org.greenrobot.eventbus.EventBus;

public class ReleaseAnnouncementPresenterImpl implements ReleaseAnnouncementContract.ReleaseAnnouncementPresenter {
    private ReleaseAnnouncementContract.ReleaseAnnouncementView view;
    private ReleaseAnnouncementContract.ReleaseAnnouncementModel model;

    /**
     * The model is built here from the context rather than injected, so this presenter always uses
     * ReleaseAnnouncementModel.
     */
    public ReleaseAnnouncementPresenterImpl(ReleaseAnnouncementContract.ReleaseAnnouncementView view, Context context) {
        this.view = view;
        this.model = new ReleaseAnnouncementModel(context);
    }

    @Override
    public void submit(long userId, int messageType, int dataType, String title, String content,
                       String abstractContent, String coverBase64, String coverFileName, String sendList) {
        model.releaseAnnouncement(userId, messageType, dataType, title, content, abstractContent, coverBase64,
                coverFileName, sendList, new DataCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        // 公告列表据此刷新
                        EventBus.getDefault().post(new DataMap("ACTION_REFRESH_ANNOUNCEMENT_LIST"));
                        // The view is told of success only after the refresh event has been
                        // posted. The failure path posts nothing, so the refresh event follows
                        // only a successful save.
                        view.onSubmitSuccess(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        // The error is either the server's msg or the generic network string,
                        // depending on where the model's request failed.
                        view.onSubmitFailed(error);
                    }
                });
    }
}
