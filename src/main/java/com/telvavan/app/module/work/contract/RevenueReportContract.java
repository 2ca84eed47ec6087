/*
 * Loads revenue report rows and their totals as two separate calls that use the same list request
 * type. Both return lists of the same bean, but each has its own view method, so rows and totals
 * are shown apart. Errors share one message method.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.RevenueReportBean;
import com.telvavan.app.module.work.request.RevenueReportListRequest;

import java.util.List;

public interface RevenueReportContract {
    interface RevenueReportModel {
        void loadRevenueReports(RevenueReportListRequest request, DataCallback<List<RevenueReportBean>> callback);

        void loadRevenueReportTotals(RevenueReportListRequest request, DataCallback<List<RevenueReportBean>> callback);
    }

    interface RevenueReportPresenter {
        void requestRevenueReports(RevenueReportListRequest request);

        void requestRevenueReportTotals(RevenueReportListRequest request);
    }


    interface RevenueReportView {

        void showError(String message);

        void showRevenueReports(List<RevenueReportBean> data);

        void showRevenueReportTotals(List<RevenueReportBean> data);
    }
}
