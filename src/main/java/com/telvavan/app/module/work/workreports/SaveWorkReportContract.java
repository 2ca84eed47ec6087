/*
 * Defines the three roles for saving a work report and deleting its images. The presenter takes
 * calls from the view and passes them to the model with a callback, and the model's asynchronous
 * results come back as view calls.
 */
package com.telvavan.app.module.work.workreports;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.request.SaveWorkReportRequest;
import com.telvavan.app.module.work.workreports.callback.ReportCallback;

public interface SaveWorkReportContract {
    interface SaveWorkReportView {
        void showErrorCode(String msg, int code);
        void showError(String msg);
        void onSaveSuccess(String msg);
        void onDeleteSuccess(String msg);

    }

    interface SaveWorkReportPresenter {
        void saveWorkReport(SaveWorkReportRequest request);
        void deleteImages(String urlKeys);
    }

    interface SaveWorkReportModel {
        /**
         * Saving uses ReportCallback, which adds an onError with a code; deletion uses the plain
         * DataCallback.
         */
        void saveWorkReport(SaveWorkReportRequest request, ReportCallback<String> callback);
        /**
         * urlKeys is one string, which the model sends as is.
         */
        void deleteImages(String urlKeys, DataCallback<String> callback);

    }
}
