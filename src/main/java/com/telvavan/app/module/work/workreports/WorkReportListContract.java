/*
 * Defines the roles for listing work reports. The view asks the presenter for a report list, a
 * report list for staff, or a staff list, each described by a WorkReportListRequest, and the model
 * answers asynchronously. Report lists come back through CodedCallback and the staff list through
 * DataCallback.
 */
package com.telvavan.app.module.work.workreports;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.work.request.WorkReportListRequest;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;

import java.util.List;

public interface WorkReportListContract {
    interface WorkReportListView {
        void showReports(List<WorkReportBean> results);
        /**
         * Staff reports have their own view method, which keeps them apart from the results of
         * loadReports.
         */
        void showStaffReports(List<WorkReportBean> results);
        /**
         * errorCode comes first here, unlike the message-then-code order in the other contracts.
         */
        void showLoadError(int errorCode, String error);
        /**
         * The staff list reaches the view as StaffBean objects from the address-book module.
         */
        void showStaffList(List<StaffBean> staff);
    }

    interface WorkReportListPresenter {
        void loadReports(WorkReportListRequest request);
        void loadReportsForStaff(WorkReportListRequest request);

        void loadStaffList(WorkReportListRequest request);
    }

    interface WorkReportListModel {
        /**
         * Both report loads take the same request type and callback type and differ only in which
         * view method their results reach.
         */
        void loadReports(WorkReportListRequest request, CodedCallback<List<WorkReportBean>> callback);
        void loadReportsForStaff(WorkReportListRequest request, CodedCallback<List<WorkReportBean>> callback);

        void loadStaffList(WorkReportListRequest request, DataCallback<List<StaffBean>> callback);
    }
}
