/*
 * Connects the work report list view to WorkReportsModel: each load method passes the request to
 * the model and sends a successful result to the matching view method. Errors from all three loads
 * go to the single showLoadError. Staff-list failures arrive without a code, so they are reported
 * with -1.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;

import java.util.List;

public class WorkReportsPresenter implements WorkReportListContract.WorkReportListPresenter {
    private WorkReportListContract.WorkReportListView view;
    private WorkReportListContract.WorkReportListModel model;
    /**
     * Kept only so that attachView can build the model with it.
     */
    private Context context;

    public WorkReportsPresenter(WorkReportListContract.WorkReportListView view, Context context) {
        this.context = context;
        // Creating the model here means the load methods can be called right after construction.
        attachView(view);
    }

    /**
     * Each call also builds a new model, so replies to requests started through the old model
     * still reach the callbacks made for them, which call whatever view is attached when they run.
     */
    public void attachView(WorkReportListContract.WorkReportListView view) {
        model = new WorkReportsModel(context);
        this.view = view;
    }

    @Override
    public void loadReports(WorkReportListRequest params) {
        model.loadReports(params, new CodedCallback<List<WorkReportBean>>() {
            @Override
            public void onSuccess(List<WorkReportBean> data) {
                view.showReports(data);
            }

            @Override
            public void onError(int code, String message) {
                view.showLoadError(code, message);
            }
        });
    }

    @Override
    public void loadReportsForStaff(WorkReportListRequest params) {
        model.loadReportsForStaff(params, new CodedCallback<List<WorkReportBean>>() {
            @Override
            public void onSuccess(List<WorkReportBean> data) {
                // Received reports go to a view method separate from the user's own reports, so
                // the view can tell the two lists apart.
                view.showStaffReports(data);
            }

            @Override
            public void onError(int code, String message) {
                view.showLoadError(code, message);
            }
        });
    }

    @Override
    public void loadStaffList(WorkReportListRequest params) {
        model.loadStaffList(params, new DataCallback<List<StaffBean>>() {
            @Override
            public void onSuccess(List<StaffBean> data) {
                view.showStaffList(data);
            }

            @Override
            public void onFailure(String msg) {
                // -1 is used because DataCallback failures carry only a message; server codes and
                // network errors both look alike here.
                view.showLoadError(-1, msg);
            }
        });
    }
}
