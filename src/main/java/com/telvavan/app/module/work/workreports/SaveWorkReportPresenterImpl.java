/*
 * Connects the save-report view to its model. Each view request is handed to the model with an
 * anonymous callback, and that callback forwards the asynchronous result to the view. Save results
 * reach onSaveSuccess, or showErrorCode with the server's code. Delete results reach
 * onDeleteSuccess, or showErrorCode with -1.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.request.SaveWorkReportRequest;
import com.telvavan.app.module.work.workreports.callback.ReportCallback;

public class SaveWorkReportPresenterImpl implements SaveWorkReportContract.SaveWorkReportPresenter {

    private SaveWorkReportContract.SaveWorkReportModel model;
    private SaveWorkReportContract.SaveWorkReportView view;
    /**
     * Kept so attachView can build the model with it, so it must be assigned before attachView
     * runs, as the constructor does.
     */
    private Context context;

    public SaveWorkReportPresenterImpl(SaveWorkReportContract.SaveWorkReportView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Each call replaces both the model and the view, and callbacks from earlier requests deliver
     * to whichever view is current when they arrive.
     */
    public void attachView(SaveWorkReportContract.SaveWorkReportView view) {
        this.model = new SaveWorkReportModelImpl(context);
        this.view = view;
    }

    @Override
    public void saveWorkReport(SaveWorkReportRequest request) {
        model.saveWorkReport(request, new ReportCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onSaveSuccess(result);
            }

            @Override
            public void onError(String error, int code) {
                // code is the server's non-zero code, passed through unchanged.
                view.showErrorCode(error, code);

            }
        });
    }

    @Override
    public void deleteImages(String urlKeys) {
        model.deleteImages(urlKeys, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The view gets the server message string.
                view.onDeleteSuccess(data);
            }

            // The fixed -1 separates delete failures from save errors, which carry the server's
            // code.
            @Override
            public void onFailure(String error) {
                // A failed delete only shows the message; the editor stays open.
                view.showErrorCode(error, -1);

            }
        });
    }

}
