/*
 * Connects the chart view to DataStatisticsModel. Each request method forwards the request bean to
 * the matching model call and routes the result to a view method, and every failure message goes
 * to view.showError. Several model calls share one view method, so the view cannot tell them apart
 * from the callback alone. Line and trend data both go to showLineChartData, revenue and rank data
 * to showBarChartData, and cost and compare data to showBarChartSummary.
 */
package com.telvavan.app.module.datastatistics;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CarModelDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.LineChartDataBean;

import java.util.List;

public class DataStatisticsPresenter implements ChartAnalysisContract.ChartAnalysisPresenter {
    private ChartAnalysisContract.ChartAnalysisView view;
    private ChartAnalysisContract.ChartAnalysisModel model;
    private Context context;

    public DataStatisticsPresenter(ChartAnalysisContract.ChartAnalysisView view, Context context) {
        // context must be stored before attachView runs, because attachView passes it to the new
        // model.
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a new model on every call and replaces the view. Requests already in flight keep
     * their callbacks, which read the view field, so they reach whichever view is attached when
     * they finish.
     */
    public void attachView(ChartAnalysisContract.ChartAnalysisView view) {
        model = new DataStatisticsModel(context);
        this.view = view;
    }

    @Override
    public void getLineChartData(DataStatisticsRequestBean requestBean) {
        model.getLineChartData(requestBean, new DataCallback<List<LineChartDataBean>>() {
            @Override
            public void onSuccess(List<LineChartDataBean> data) {
                view.showLineChartData(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getBarChartData(DataStatisticsRequestBean requestBean) {
        model.getBarChartData(requestBean, new DataCallback<List<BarChartDataBean>>() {
            @Override
            public void onSuccess(List<BarChartDataBean> data) {
                view.showBarChartData(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getBarChartSummary(DataStatisticsRequestBean requestBean) {
        model.getBarChartSummary(requestBean, new DataCallback<List<BarChartDataBean>>() {
            @Override
            public void onSuccess(List<BarChartDataBean> data) {
                view.showBarChartSummary(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getTrendChartData(DataStatisticsRequestBean requestBean) {
        model.getTrendChartData(requestBean, new DataCallback<List<LineChartDataBean>>() {
            @Override
            public void onSuccess(List<LineChartDataBean> data) {
                view.showLineChartData(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getRankChartData(DataStatisticsRequestBean requestBean) {
        model.getRankChartData(requestBean, new DataCallback<List<BarChartDataBean>>() {
            @Override
            public void onSuccess(List<BarChartDataBean> data) {
                view.showBarChartData(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getCompareChartData(DataStatisticsRequestBean requestBean) {
        model.getCompareChartData(requestBean, new DataCallback<List<BarChartDataBean>>() {
            @Override
            public void onSuccess(List<BarChartDataBean> data) {
                view.showBarChartSummary(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void getCarModelData(DataStatisticsRequestBean requestBean) {
        model.getCarModelData(requestBean, new DataCallback<List<CarModelDataBean>>() {
            @Override
            public void onSuccess(List<CarModelDataBean> data) {
                view.showCarModelData(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
