/*
 * Bridges the report-detail view and its model: each of the three requests goes to the model with
 * an anonymous callback whose methods forward the asynchronous result to the matching view method.
 * Detail loads end in showReportDetail or showReportDetailById on success and in showError on
 * failure, and the staff load also forwards the reply's type through showErrorCode. A failed
 * comment reaches showErrorCode with the fixed value 1.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.workreports.callback.WorkReportCallback;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;

/**
 * Routes detail and comment results to the view.
 */
public class WorkReportDetailPresenterImpl implements WorkReportDetailContract.WorkReportDetailPresenter {
    private WorkReportDetailContract.WorkReportDetailModel model;
    private WorkReportDetailContract.WorkReportDetailView view;
    /**
     * Must be assigned before attachView, which builds the model from it, as the constructor does.
     */
    private Context context;

    public WorkReportDetailPresenterImpl(WorkReportDetailContract.WorkReportDetailView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * A new model is built on every attach, and pending callbacks deliver to whatever view is
     * current when they return.
     */
    public void attachView(WorkReportDetailContract.WorkReportDetailView view) {
        this.model = new WorkReportDetailModelImpl(context);
        this.view = view;
    }

    @Override
    public void loadReportDetailById(String reportId) {
        model.loadReportDetailById(reportId, new WorkReportCallback<WorkReportBean>() {
            @Override
            public void onSuccess(WorkReportBean result) {
                // The by-id result goes to its own view method, not to showReportDetail.
                view.showReportDetailById(result);
            }

            // The by-id model reports a server rejection through onFailure, never through onError.
            @Override
            public void onError(String error, int type) {

            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void loadReportDetail(long staffId, String reportId) {
        model.loadReportDetail(staffId, reportId, new WorkReportCallback<WorkReportBean>() {
            @Override
            public void onSuccess(WorkReportBean result) {
                view.showReportDetail(result);
            }

            @Override
            public void onError(String error, int code) {
                // code here holds the type value that the model passes, not the server's code: a
                // reply with code 0 and type 1 arrives as (msg, 1).
                view.showErrorCode(error, code);
            }

            // Network failures while loading the staff detail are shown by the view.
            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void submitComment(long receiverId, String reportId, String comment) {
        model.submitComment(receiverId, reportId, comment, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onCommentSubmitted(data);
            }

            @Override
            public void onFailure(String error) {
                // The fixed code 1 marks any comment failure, and a staff-load onError with type 1
                // reaches this same view method with the same value, so the code alone does not
                // tell the two apart.
                view.showErrorCode(error, 1);
            }
        });
    }
}
