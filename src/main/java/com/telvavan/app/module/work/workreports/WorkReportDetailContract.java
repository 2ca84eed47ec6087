/*
 * Defines the roles for viewing one work report and commenting on it. The view asks the presenter
 * for a report by staff and report id, for a report by id alone, or to submit a comment. The model
 * answers each request asynchronously through a callback that the presenter turns into view calls.
 */
package com.telvavan.app.module.work.workreports;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.workreports.callback.WorkReportCallback;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;

public interface WorkReportDetailContract {
    interface WorkReportDetailView {
        void showReportDetail(WorkReportBean result);
        void showErrorCode(String msg, int code);
        void showError(String msg);
        void onCommentSubmitted(String msg);

        /**
         * Results of the by-id load arrive here, apart from showReportDetail, which keeps the two
         * loads' results separate.
         */
        void showReportDetailById(WorkReportBean workReportBean);
    }

    interface WorkReportDetailPresenter {
        void loadReportDetail(long staffId, String reportId);
        void loadReportDetailById(String reportId);
        void submitComment(long receiverId, String reportId, String comment);
    }

    interface WorkReportDetailModel {
        /**
         * The staff load's callback gets an onError that carries a type value taken from the
         * reply's data, while the comment submission uses DataCallback.
         */
        void loadReportDetail(long staffId, String reportId, WorkReportCallback<WorkReportBean> callback);
        void submitComment(long receiverId, String reportId, String comment, DataCallback<String> callback);

        void loadReportDetailById(String reportId, WorkReportCallback<WorkReportBean> callBack);
    }
}
