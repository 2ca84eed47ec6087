/*
 * Connects an announcement screen to the model that fetches announcements. A request object goes
 * to the model, and the model's callback sends either the list or an error code with a message
 * back to the view. The model and the view are set together in attachView, which the constructor
 * calls after it stores the context.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.work.api.AnnouncementModel;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.contract.AnnouncementContract;
import com.telvavan.app.module.work.request.AnnouncementListRequest;

import java.util.List;

public class AnnouncementPresenter implements AnnouncementContract.AnnouncementPresenter
{
    private AnnouncementContract.AnnouncementModel model;
    private AnnouncementContract.AnnouncementView  view;
    private Context                                context;

    public AnnouncementPresenter(AnnouncementContract.AnnouncementView view, Context context)
    {
        this.context = context;
        // The context must be assigned first, because attachView builds the model from it.
        attachView(view);
    }

    public void attachView(AnnouncementContract.AnnouncementView view)
    {
        model = new AnnouncementModel(context);
        this.view = view;
    }

    @Override
    public void requestAnnouncements(AnnouncementListRequest request)
    {
        // The request is passed to the model unchanged, and the numeric error code is kept on its
        // way to the view.
        model.loadAnnouncements(request, new CodedCallback<List<AnnouncementBean>>()
        {
            @Override
            public void onSuccess(List<AnnouncementBean> data)
            {
                view.showAnnouncements(data);
            }

            @Override
            public void onError(int code, String error)
            {
                view.showError(code, error);
            }
        });
    }
}
