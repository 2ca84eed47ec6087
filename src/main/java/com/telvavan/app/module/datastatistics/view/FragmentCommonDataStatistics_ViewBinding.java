/*
 * Fills the fragment's view fields with views looked up by id under the given root view, and nulls
 * them all again on unbind. unbind may run only once for each binding.
 */
package com.telvavan.app.module.datastatistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.telvavan.app.R;

/**
 * FragmentCommonDataStatistics 控件自动绑定类
 */

public class FragmentCommonDataStatistics_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the binding has already been cleared.
     */
    private FragmentCommonDataStatistics target;

    /**
     * Each lookup fails with an exception that names the field if the id is missing or the view
     * has another type, so a layout without one of these ids cannot be bound.
     */
    @UiThread
    public FragmentCommonDataStatistics_ViewBinding(FragmentCommonDataStatistics target, View source) {
        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart_sales_order, "field 'mLineChart'", LineChart.class);
        target.chartIncome = Utils.findRequiredViewAsType(source, R.id.chart_income_analysis, "field 'chartIncome'", BarChart.class);
        target.chartCost = Utils.findRequiredViewAsType(source, R.id.chart_cost_analysis, "field 'chartCost'", BarChart.class);
        target.rvRevenueChartLegend = Utils.findRequiredViewAsType(source, R.id.rv_revenue_chart_legend, "field 'rvRevenueChartLegend'", RecyclerView.class);
        target.rvIncomeChartLegend = Utils.findRequiredViewAsType(source, R.id.rv_income_chart_legend, "field 'rvIncomeChartLegend'", RecyclerView.class);
        target.rvCostChartLegend = Utils.findRequiredViewAsType(source, R.id.rv_cost_chart_legend, "field 'rvCostChartLegend'", RecyclerView.class);
        target.rvTaskCompletionProgress = Utils.findRequiredViewAsType(source, R.id.rv_task_completion_progress, "field 'rvTaskCompletionProgress'", RecyclerView.class);
        target.rvRevenueCostByCar = Utils.findRequiredViewAsType(source, R.id.rv_revenue_cost_by_car, "field 'rvRevenueCostByCar'", RecyclerView.class);
        target.tvLineChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_title, "field 'tvLineChartTitle'", TextView.class);
        target.layoutIncomeChart = Utils.findRequiredViewAsType(source, R.id.layout_income_chart, "field 'layoutIncomeChart'", LinearLayout.class);
        target.layoutCostChart = Utils.findRequiredViewAsType(source, R.id.layout_cost_chart, "field 'layoutCostChart'", LinearLayout.class);
        target.layoutRevenueCostByCar = Utils.findRequiredViewAsType(source, R.id.layout_revenue_cost_by_car, "field 'layoutRevenueCostByCar'", LinearLayout.class);
    }

    /**
     * Clears target first, so a second call hits the null check and throws. Then it drops every
     * view reference the constructor set.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentCommonDataStatistics target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineChart = null;
        target.chartIncome = null;
        target.chartCost = null;
        target.rvRevenueChartLegend = null;
        target.rvIncomeChartLegend = null;
        target.rvCostChartLegend = null;
        target.rvTaskCompletionProgress = null;
        target.rvRevenueCostByCar = null;
        target.tvLineChartTitle = null;
        target.layoutIncomeChart = null;
        target.layoutCostChart = null;
        target.layoutRevenueCostByCar = null;
    }
}
