/*
 * Pairs a model that loads announcements for a list request into a coded callback with a presenter
 * request taking the same request object. The view then shows either the list or an error code
 * with its message.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.request.AnnouncementListRequest;

import java.util.List;

public interface AnnouncementContract {
    interface AnnouncementModel {
        void loadAnnouncements(AnnouncementListRequest request, CodedCallback<List<AnnouncementBean>> callback);
    }

    interface AnnouncementPresenter {
        void requestAnnouncements(AnnouncementListRequest request);
    }


    interface AnnouncementView{

        void showError(int code, String message);

        void showAnnouncements(List<AnnouncementBean> data);
    }
}
