/*
 * Connects the customer-analysis view to its model. Construction stores the context and then calls
 * attachView, which builds a CustomerAnalysisModelImpl from that context and stores the view. Each
 * query method forwards the request bean to the same-named model method. Its callback passes a
 * success list to the matching view method and any failure message to showError.
 */
package com.telvavan.app.module.datastatistics;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.module.datastatistics.bean.CustomerChartValueBean;
import com.telvavan.app.module.datastatistics.bean.CustomerLineChartDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.PieChartDataBean;

import java.util.List;

/**
 * 客户分析页面总调度
 */
public class CustomerAnalysisPresenterImpl implements CustomerAnalysisContract.CustomerAnalysisPresenter {

    /**
     * Replaced with a new CustomerAnalysisModelImpl on every attachView call.
     */
    private CustomerAnalysisContract.CustomerAnalysisModel model;

    /**
     * Read when a callback fires, not when the request starts, so a result goes to whichever view
     * is attached at that moment.
     */
    private CustomerAnalysisContract.CustomerAnalysisView view;

    private Context context;


    /**
     * context must be assigned before attachView runs, because attachView passes it to the new
     * model.
     */
    public CustomerAnalysisPresenterImpl(CustomerAnalysisContract.CustomerAnalysisView view, Context context){
        this.context = context;
        attachView(view);
    }


    /**
     * Calling this again swaps the view and drops the old model reference. Requests already queued
     * still deliver, now to the new view.
     */
    public void attachView(CustomerAnalysisContract.CustomerAnalysisView view) {
        model = new CustomerAnalysisModelImpl(context);
        this.view = view;
    }

    @Override
    public void getCustomerLineData(DataStatisticsRequestBean requestBean) {
        // The anonymous callback holds a reference to the presenter, so the presenter and its view
        // stay reachable until the request finishes.
        model.getCustomerLineData(requestBean, new DataCallback<List<CustomerLineChartDataBean>>() {
            @Override
            public void onSuccess(List<CustomerLineChartDataBean> data) {
                view.showCustomerLineData(data);
            }

            @Override
            public void onFailure(String errMsg) {
                // The model's message is passed through unchanged and may be null, for example
                // when a transport error has no message.
                view.showError(errMsg);
            }
        });
    }

    @Override
    public void getCustomerLevelData(DataStatisticsRequestBean requestBean) {
        model.getCustomerLevelData(requestBean, new DataCallback<List<BarChartDataBean>>() {
            @Override
            public void onSuccess(List<BarChartDataBean> data) {
                // Level and source results go to separate view methods even though both carry bar
                // beans.
                view.showCustomerLevelData(data);
            }

            @Override
            public void onFailure(String errMsg) {
                view.showError(errMsg);
            }
        });
    }

    @Override
    public void getCustomerSourceData(DataStatisticsRequestBean requestBean) {
        model.getCustomerSourceData(requestBean, new DataCallback<List<BarChartDataBean>>() {
            @Override
            public void onSuccess(List<BarChartDataBean> data) {
                view.showCustomerSourceData(data);
            }

            @Override
            public void onFailure(String errMsg) {
                view.showError(errMsg);
            }
        });
    }

    @Override
    public void getCarPieData(DataStatisticsRequestBean requestBean) {
        model.getCarPieData(requestBean, new DataCallback<List<PieChartDataBean>>() {
            @Override
            public void onSuccess(List<PieChartDataBean> data) {
                view.showCarPieData(data);
            }

            @Override
            public void onFailure(String errMsg) {
                view.showError(errMsg);
            }
        });
    }

    @Override
    public void getCustomerChartData(DataStatisticsRequestBean requestBean) {
        model.getCustomerChartData(requestBean, new DataCallback<List<CustomerChartValueBean>>() {
            @Override
            public void onSuccess(List<CustomerChartValueBean> data) {
                // Each query builds its own callback, so several requests can run at once and
                // their replies can arrive in any order.
                view.showCustomerChartData(data);
            }

            @Override
            public void onFailure(String errMsg) {
                view.showError(errMsg);
            }
        });
    }

    @Override
    public void getCustomerAccessTypeData(DataStatisticsRequestBean requestBean) {
        model.getCustomerAccessTypeData(requestBean, new DataCallback<List<CustomerAccessTypeAnalysisBean>>() {
            @Override
            public void onSuccess(List<CustomerAccessTypeAnalysisBean> data) {
                view.showCustomerAccessTypeData(data);
            }

            @Override
            public void onFailure(String errMsg) {
                view.showError(errMsg);
            }
        });
    }
}
