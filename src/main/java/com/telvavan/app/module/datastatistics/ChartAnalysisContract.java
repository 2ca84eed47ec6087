/*
 * Declares the model, presenter and view roles of the chart-analysis screen. Every query takes a
 * DataStatisticsRequestBean. Model methods return nothing and later hand a typed list or an error
 * message to a DataCallback. Presenter methods take only the request, and view methods receive
 * finished lists or an error string.
 */
package com.telvavan.app.module.datastatistics;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CarModelDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.LineChartDataBean;

import java.util.List;

/**
 * 图表分析页面统一管理
 */
public interface ChartAnalysisContract {

    /**
     * Each query is asynchronous: its result or failure message arrives through the callback, not
     * as a return value.
     */
    interface ChartAnalysisModel {

        void getLineChartData (DataStatisticsRequestBean requestBean, DataCallback<List<LineChartDataBean>> callback);

        void getBarChartData (DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback);

        void getBarChartSummary(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback);


        void getTrendChartData(DataStatisticsRequestBean requestBean, DataCallback<List<LineChartDataBean>> callback);

        void getRankChartData(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback);

        void getCompareChartData(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback);

        void getCarModelData(DataStatisticsRequestBean requestBean, DataCallback<List<CarModelDataBean>> callback);
    }

    /**
     * Declares the same seven queries as the model but without a callback, so an implementation
     * has to deliver outcomes through a view rather than a return value.
     */
    interface ChartAnalysisPresenter {

        void getLineChartData (DataStatisticsRequestBean requestBean);

        void getBarChartData (DataStatisticsRequestBean requestBean);

        void getBarChartSummary(DataStatisticsRequestBean requestBean);

        void getTrendChartData(DataStatisticsRequestBean requestBean);

        void getRankChartData(DataStatisticsRequestBean requestBean);

        void getCompareChartData(DataStatisticsRequestBean requestBean);

        void getCarModelData(DataStatisticsRequestBean requestBean);
    }

    /**
     * showError takes one message, and each other method takes a single result list.
     */
    interface  ChartAnalysisView {

        void showError (String errorStr);

        void showLineChartData(List<LineChartDataBean> valueList);

        void showBarChartData(List<BarChartDataBean> valueList);

        void showBarChartSummary(List<BarChartDataBean> summaryList);

        void showCarModelData(List<CarModelDataBean> valueList);
    }
}
