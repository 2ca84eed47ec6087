/*
 * Loads revenue reports in two forms from one request type, a report list and a list of totals,
 * both through a model created from the stored context. The two calls take the same
 * RevenueReportListRequest and yield lists of RevenueReportBean. They differ only in which model
 * method runs and which view method receives the result. Failures from either call reach
 * showError.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.RevenueReportModel;
import com.telvavan.app.module.work.bean.RevenueReportBean;
import com.telvavan.app.module.work.contract.RevenueReportContract;
import com.telvavan.app.module.work.request.RevenueReportListRequest;

import java.util.List;

public class RevenueReportPresenter implements RevenueReportContract.RevenueReportPresenter
{
    private RevenueReportContract.RevenueReportModel model;
    private RevenueReportContract.RevenueReportView  view;
    private Context                              context;

    public RevenueReportPresenter(RevenueReportContract.RevenueReportView view, Context context)
    {
        this.context = context;
        // The context must be stored before attachView, which builds the model from it.
        attachView(view);
    }

    public void attachView(RevenueReportContract.RevenueReportView view)
    {
        model = new RevenueReportModel(context);
        this.view = view;
    }


    @Override
    public void requestRevenueReports(RevenueReportListRequest request) {
        // The same request object can be passed to both methods, since this presenter neither
        // changes the request nor relates the two results.
        model.loadRevenueReports(request, new DataCallback<List<RevenueReportBean>>() {
            @Override
            public void onSuccess(List<RevenueReportBean> data)
            {
                view.showRevenueReports(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }

    @Override
    public void requestRevenueReportTotals(RevenueReportListRequest request) {
        // Totals come back as a list of the same RevenueReportBean type as the detail list, and go
        // to showRevenueReportTotals instead of showRevenueReports.
        model.loadRevenueReportTotals(request, new DataCallback<List<RevenueReportBean>>() {
            @Override
            public void onSuccess(List<RevenueReportBean> data)
            {
                view.showRevenueReportTotals(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }
}
