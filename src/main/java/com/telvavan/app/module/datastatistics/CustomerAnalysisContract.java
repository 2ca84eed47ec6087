/*
 * Declares the model, presenter and view roles of the customer-analysis screen. The presenter's
 * six queries mirror the model's one for one, and each takes a DataStatisticsRequestBean. The
 * model answers asynchronously through a DataCallback. CustomerAnalysisPresenterImpl routes each
 * success to the matching view method and each failure to showError.
 */
package com.telvavan.app.module.datastatistics;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.module.datastatistics.bean.CustomerChartValueBean;
import com.telvavan.app.module.datastatistics.bean.CustomerLineChartDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.PieChartDataBean;

import java.util.List;

/**
 * 客户分析页面统一管理
 */
public interface CustomerAnalysisContract {

    /**
     * Implemented by CustomerAnalysisModelImpl, which posts the request bean as JSON and parses
     * the reply into the bean type named in each callback.
     */
    interface CustomerAnalysisModel {

        /**
         * Each CustomerLineChartDataBean carries a label plus its own list of
         * CustomerChartValueBean points, as built by the model implementation.
         */
        void getCustomerLineData (DataStatisticsRequestBean requestBean, DataCallback<List<CustomerLineChartDataBean>> callback);

        void getCustomerLevelData (DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback);

        void getCustomerSourceData (DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback);

        void getCarPieData (DataStatisticsRequestBean requestBean, DataCallback<List<PieChartDataBean>> callback);

        void getCustomerChartData(DataStatisticsRequestBean requestBean, DataCallback<List<CustomerChartValueBean>> callback);

        void getCustomerAccessTypeData(DataStatisticsRequestBean requestBean, DataCallback<List<CustomerAccessTypeAnalysisBean>> callback);

    }

    /**
     * Methods return nothing, so results reach the screen only through CustomerAnalysisView.
     */
    interface CustomerAnalysisPresenter {

        void getCustomerLineData (DataStatisticsRequestBean requestBean);

        void getCustomerLevelData (DataStatisticsRequestBean requestBean);

        void getCustomerSourceData (DataStatisticsRequestBean requestBean);

        void getCarPieData (DataStatisticsRequestBean requestBean);

        void getCustomerChartData(DataStatisticsRequestBean requestBean);

        void getCustomerAccessTypeData(DataStatisticsRequestBean requestBean);

    }

    /**
     * Has one show method per query, plus showError, which receives every failure message the
     * presenter forwards.
     */
    interface CustomerAnalysisView {

        void showError (String errorStr);

        void showCustomerLineData(List<CustomerLineChartDataBean> valueList);

        void showCustomerLevelData(List<BarChartDataBean> valueList);

        void showCustomerSourceData(List<BarChartDataBean> valueList);

        void showCarPieData(List<PieChartDataBean> data);

        void showCustomerChartData(List<CustomerChartValueBean> valueList);

        void showCustomerAccessTypeData(List<CustomerAccessTypeAnalysisBean> data);
    }
}
